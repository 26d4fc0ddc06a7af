/*
 * Holds one row of score comparison values, all kept as strings, so a caller must parse them
 * before doing arithmetic. The only constructor takes all five values, and there is no no-arg
 * form.
 */
package com.pelrolio.communitycomponent.entity;

public class ChartsScoreEntity {
    private String num; //科目
    private String averageScore; //平均分
    private String type; //对比的人数
    /**
     * bestScore and worstScore are stored independently; nothing here checks that the best is not
     * below the worst.
     */
    private String bestScore;  //最高分
    private String worstScore;  //最低分

    /**
     * @param num           科目
     * @param averageScore  平均分
     * @param type          对比的人数
     * @param bestScore     最高分
     * @param worstScore    最低分
     */
    public ChartsScoreEntity(String num, String averageScore, String type, String bestScore, String worstScore) {
        // Assigns each argument straight to its field with no null or format check, so a null
        // argument stays null and its getter returns null.
        this.num = num;
        this.averageScore = averageScore;
        this.type = type;
        this.bestScore = bestScore;
        this.worstScore = worstScore;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBestScore() {
        return bestScore;
    }

    public void setBestScore(String bestScore) {
        this.bestScore = bestScore;
    }

    public String getWorstScore() {
        return worstScore;
    }

    public void setWorstScore(String worstScore) {
        this.worstScore = worstScore;
    }
}
