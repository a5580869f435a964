/*
 * Carries messages and classes as BaseBean's payload, which is bound here to SubDataBean rather
 * than DataBean. SubDataBean holds two independent lists, one of DataBean messages and one of
 * ClassBean entries. Both item types are declared at the top level of this class rather than
 * nested inside SubDataBean. Nothing in the class links a message to a class entry, so any pairing
 * by id is up to the caller.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MessageListBean extends BaseBean<MessageListBean.SubDataBean> {

    /**
     * Top-level payload. In this class the DataBean name belongs to the message item type, so code
     * reading the payload works with SubDataBean.
     */
    public static class SubDataBean {

        private List<DataBean> list;
        /**
         * Independent of list; its length and order need not match the messages.
         */
        private List<ClassBean> classList;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }

        public List<ClassBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClassBean> classList) {
            this.classList = classList;
        }
    }

    public static class DataBean {

        private int id;
        private int type;
        private String title;
        private String content;
        private String createTime;
        private String photo;
        private String teacherName;
        /**
         * isRead is an int while canDelete is a boolean; isRead defaults to 0 when unset, and
         * nothing here flips it.
         */
        private int isRead;
        private boolean canDelete;
        /**
         * relatedId, lectureWay and mechanismId are plain ints, and this class has no rule about
         * which ones are set for a given type.
         */
        private int relatedId;
        private int lectureWay;
        private int mechanismId;
        /**
         * Null when unset; kept as a String with no parsing here.
         */
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public void setRelatedId(int relatedId) {
            this.relatedId = relatedId;
        }

        public int getLectureWay() {
            return lectureWay;
        }

        public void setLectureWay(int lectureWay) {
            this.lectureWay = lectureWay;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Class entry, reached only through SubDataBean.classList.
     */
    public static class ClassBean {

        private int id;
        private String name;
        /**
         * Stored for each class entry as a name string only.
         */
        private String mechanismName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }
    }
}
