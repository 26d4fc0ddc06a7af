/*
 * Room table row for one objective practice question: a String id key plus question text, four
 * option texts, per-option id strings, an answer, a resolution and sorting and grouping fields.
 * Each is a private field behind a plain getter and setter, which Room uses to read and write its
 * column. Implementing Serializable lets a whole row travel in an Intent or Bundle. No field is
 * validated or derived.
 */
package question;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * An objective practice question kept for offline practice (practice_objective_question).
 */
@Entity(tableName = "practice_objective_question")
public class PracticeObjectiveQuestionEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id;
    /**
     * Rows are read by column name, so this D field sitting before the A–C ones changes no reads.
     */
    private String optionDZhiShiDianId;
    private String optionC;
    private String optionD;
    /**
     * Each option text is its own column; an option that was never set reads null.
     */
    private String optionA;
    private String optionB;
    /**
     * This is an int, so a row with no sort value reads 0 rather than null, unlike every other
     * field here.
     */
    private int sort;
    private String type;
    private String ly;
    private String content;
    /**
     * Stored as text, so values compare and sort as strings, not as numbers.
     */
    private String difficulty;
    private String questionResolution;
    private String optionAZhiShiDianId;
    private String optionBZhiShiDianId;
    private String optionCZhiShiDianId;
    /**
     * A plain string; the entity imposes no format and does not check it against the options.
     */
    private String correctAnswer;
    private String stuff;
    /**
     * Stored next to stuff; nothing here ties the two together or checks them.
     */
    private String stuffId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptionDZhiShiDianId() {
        return optionDZhiShiDianId;
    }

    public void setOptionDZhiShiDianId(String optionDZhiShiDianId) {
        this.optionDZhiShiDianId = optionDZhiShiDianId;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getQuestionResolution() {
        return questionResolution;
    }

    public void setQuestionResolution(String questionResolution) {
        this.questionResolution = questionResolution;
    }

    public String getOptionAZhiShiDianId() {
        return optionAZhiShiDianId;
    }

    public void setOptionAZhiShiDianId(String optionAZhiShiDianId) {
        this.optionAZhiShiDianId = optionAZhiShiDianId;
    }

    public String getOptionBZhiShiDianId() {
        return optionBZhiShiDianId;
    }

    public void setOptionBZhiShiDianId(String optionBZhiShiDianId) {
        this.optionBZhiShiDianId = optionBZhiShiDianId;
    }

    public String getOptionCZhiShiDianId() {
        return optionCZhiShiDianId;
    }

    public void setOptionCZhiShiDianId(String optionCZhiShiDianId) {
        this.optionCZhiShiDianId = optionCZhiShiDianId;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getStuff() {
        return stuff;
    }

    public void setStuff(String stuff) {
        this.stuff = stuff;
    }

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }
}
