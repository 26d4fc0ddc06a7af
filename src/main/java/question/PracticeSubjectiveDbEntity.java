/*
 * Room row that keeps one subjective practice question as a String id key plus a single JSON text
 * column. It is Serializable so it can be carried in an Intent or Bundle.
 */
package question;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A subjective practice question kept as JSON (practice_subjective_question).
 */
@Entity(tableName = "practice_subjective_question")
public class PracticeSubjectiveDbEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id;
    /**
     * Held as an opaque string; nothing here parses or validates it.
     */
    private String dataJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
