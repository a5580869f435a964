/*
 * Models a payload holding a list of teacher entries, each with a name, a photo, an int sex code,
 * a constellation string, a message and a picture string. BaseBean's type argument is DataBean,
 * whose list field holds ListBean items. Every class only stores and returns values.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class SchoolTeacherListBean extends BaseBean<SchoolTeacherListBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String teacherName;
            /**
             * photo and simplePicture are separate strings, and neither is filled from the other.
             */
            private String photo;
            /**
             * sex is an int whose codes are not defined here, and it reads 0 when never set.
             * Unlike MyBabyDataBean, there is no companion text field for it.
             */
            private int sex;
            private String constellation;
            private String message;
            private String simplePicture;

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getSimplePicture() {
                return simplePicture;
            }

            public void setSimplePicture(String simplePicture) {
                this.simplePicture = simplePicture;
            }
        }
    }
}
