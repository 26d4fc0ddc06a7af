package com.pelrolio.communitycomponent.entity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One question's answer in the 2023 objective practice: the chosen option indexes (A=0 .. D=3) and
 * the seconds spent on it. Saved as JSON in the practice history.
 */
public class UserAnswer2023Entity {
    private Set<Integer> answer;
    private int time;

    public Set<Integer> getAnswer() {
        return answer;
    }

    public void setAnswer(Set<Integer> answer) {
        this.answer = answer;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void addAnswer(int index) {
        if (answer == null)
            answer = new LinkedHashSet<>();
        answer.add(index);
    }

    public void removeAnswer(int index) {
        if (answer != null)
            answer.remove(index);
    }

    public void clearAnswer() {
        if (answer != null)
            answer.clear();
    }
}
