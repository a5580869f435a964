/*
 * Holds a learning-statistics response in nested levels: success, message and code at the top,
 * then DataBeanX grouping one summary record, one line-maximum record and two lists of per-day and
 * per-course records. Unlike the other beans here it does not extend BaseBean, so it declares its
 * own status fields and payload. Every type is a plain field holder with no logic. Setters store
 * whatever is passed, null included, and getters hand back the same references, so a caller that
 * changes a returned list changes the bean's state.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class LearningDataBean {

    private boolean success;
    private String message;
    private int code;
    /**
     * Null until setData is called. Reaching the summary record takes two hops,
     * getData().getData(), because DataBeanX also names its summary field data.
     */
    private DataBeanX data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Groups the payload. Each of its four fields is set independently, so any of them may be null
     * while the others are present.
     */
    public static class DataBeanX {

        private DataBean data;
        private LineMaxDataBean lineMaxData;
        /**
         * Both lists start as null, not empty, so check for null before iterating.
         */
        private List<BrokenLineDataBean> brokenLineData;
        private List<StudyProgressDataBean> studyProgressData;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public LineMaxDataBean getLineMaxData() {
            return lineMaxData;
        }

        public void setLineMaxData(LineMaxDataBean lineMaxData) {
            this.lineMaxData = lineMaxData;
        }

        public List<BrokenLineDataBean> getBrokenLineData() {
            return brokenLineData;
        }

        public void setBrokenLineData(List<BrokenLineDataBean> brokenLineData) {
            this.brokenLineData = brokenLineData;
        }

        public List<StudyProgressDataBean> getStudyProgressData() {
            return studyProgressData;
        }

        public void setStudyProgressData(List<StudyProgressDataBean> studyProgressData) {
            this.studyProgressData = studyProgressData;
        }

        /**
         * Summary counts. playedTime here is a double, while the same-named field in
         * LineMaxDataBean, BrokenLineDataBean and StudyProgressDataBean is an int, so copying a
         * value from here into one of them needs an explicit cast and drops any fraction.
         */
        public static class DataBean {

            private int articleCount;
            private int courseCount;
            private int parentId;
            private double playedTime;

            public int getArticleCount() {
                return articleCount;
            }

            public void setArticleCount(int articleCount) {
                this.articleCount = articleCount;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public double getPlayedTime() {
                return playedTime;
            }

            public void setPlayedTime(double playedTime) {
                this.playedTime = playedTime;
            }
        }

        /**
         * Has the same three fields as BrokenLineDataBean, but the two are unrelated types, so one
         * cannot be passed or cast as the other. Converting means copying playeDay, playedTime and
         * parentId one by one.
         */
        public static class LineMaxDataBean {

            /**
             * The day is kept as a String and not parsed into a date, so comparing or sorting days
             * is left to whoever reads it.
             */
            private String playeDay;
            private int playedTime;
            private int parentId;

            public String getPlayeDay() {
                return playeDay;
            }

            public void setPlayeDay(String playeDay) {
                this.playeDay = playeDay;
            }

            public int getPlayedTime() {
                return playedTime;
            }

            public void setPlayedTime(int playedTime) {
                this.playedTime = playedTime;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * One element of brokenLineData. Its accessors are declared in a different order from
         * LineMaxDataBean, but the fields match.
         */
        public static class BrokenLineDataBean {

            private String playeDay;
            private int playedTime;
            private int parentId;

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getPlayeDay() {
                return playeDay;
            }

            public void setPlayeDay(String playeDay) {
                this.playeDay = playeDay;
            }

            public int getPlayedTime() {
                return playedTime;
            }

            public void setPlayedTime(int playedTime) {
                this.playedTime = playedTime;
            }
        }

        /**
         * Holds two image fields, packageCover and cover, and two ids, packageId and courseId,
         * side by side. Nothing here ties progress to duration or playedTime, so progress is
         * whatever was set, not a computed value.
         */
        public static class StudyProgressDataBean {

            private String packageCover;
            private int packageId;
            private int courseId;
            private String cover;
            private int duration;
            private int playedTime;
            private int progress;
            private String title;

            public String getPackageCover() {
                return packageCover;
            }

            public void setPackageCover(String packageCover) {
                this.packageCover = packageCover;
            }

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getPlayedTime() {
                return playedTime;
            }

            public void setPlayedTime(int playedTime) {
                this.playedTime = playedTime;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
