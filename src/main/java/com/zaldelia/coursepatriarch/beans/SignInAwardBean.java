/*
 * Plain holder for an id, a day number, a score and a canGet flag; it does not extend BaseBean.
 */
package com.zaldelia.coursepatriarch.beans;

public class SignInAwardBean {

    private int id;
    private int day;
    private int score;
    /**
     * canGet stays false until setCanGet(true) is called.
     */
    private boolean canGet;

    public void setId(int id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }
}
