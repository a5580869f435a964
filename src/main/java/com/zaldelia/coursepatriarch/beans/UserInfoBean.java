/*
 * Holds a user's profile in the DataBean that BaseBean is typed with, covering identity, region,
 * contact, linked-account, class and counter fields. Several fields have a second getter/setter
 * pair under another name, so the same value can be reached in two ways. Some String fields start
 * as "" or "0" instead of null, while the rest start as null. toString prints only part of the
 * state.
 */
package com.zaldelia.coursepatriarch.beans;

public class UserInfoBean extends BaseBean<UserInfoBean.DataBean> {


    public static class DataBean {

        /**
         * id is the only long field; the other numeric fields are int, and any of them reads as 0
         * when never set.
         */
        private long id;
        private String parentName;
        private String photo;
        private int integral;
        private int courseIn;
        private int courseHour;
        private int studyStar;
        private int provinceId;
        private int area;
        private String provinceVal;
        private int city;
        private String cityVal;
        private String areaVal;
        private int sex;
        /**
         * phone starts as "", so getPhone returns "" rather than null unless setPhone(null) is
         * called; email, token and the other ids have no initializer and start as null.
         */
        private String phone = "";
        private String email;
        private String token;
        private String wxId;
        private String qqId;
        private String microblogId;
        private int isBinding;
        private int isRead;
        private String account;
        private int signRecord;
        private int isComment;
        /**
         * onFocus can also be reached through getJoinClassCricle and setJoinClassCricle, so both
         * pairs read and write this one int.
         */
        private int onFocus;//是否开启加入圈子 1允许进  其他不允许
        private String birthday;
        private String createTime;
        private String address;
        private int categoryId;//1 家长 2教师
        /**
         * These initializers set the values a fresh object reports: nickName "" and mechanismId 0.
         * recentTime and classIds are Strings that start as "0", not numbers, and classNames and
         * unionid start as "".
         */
        private String nickName = "";
        private int mechanismId = 0;
        private String recentTime = "0";
        /**
         * classIds and classNames are single Strings, not lists, and classId below is a separate
         * int that no method links to them, so updating one does not change the others.
         */
        private String classIds = "0";
        private String classNames = "";
        private int classId;
        private String unionid = "";

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getClassNames() {
            return classNames;
        }

        public void setClassNames(String classNames) {
            this.classNames = classNames;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getClassIds() {
            return classIds;
        }

        public void setClassIds(String classIds) {
            this.classIds = classIds;
        }

        public String getRecentTime() {
            return recentTime;
        }

        public void setRecentTime(String recentTime) {
            this.recentTime = recentTime;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public int getOnFocus() {
            return onFocus;
        }

        public void setOnFocus(int onFocus) {
            this.onFocus = onFocus;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * An alias for onFocus: setJoinClassCricle(1) followed by getOnFocus() returns 1, because
         * both pairs write the same field.
         */
        public int getJoinClassCricle() {
            return onFocus;
        }

        public void setJoinClassCricle(int joinClassCricle) {
            this.onFocus = joinClassCricle;
        }


        public long getId() {
            return id;
        }

        /**
         * getName and setName read and write parentName, so they stay in step with getParentName
         * and setParentName.
         */
        public String getName() {
            return parentName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getIntegral() {
            return integral;
        }

        public int getCourseIn() {
            return courseIn;
        }

        public int getCourseHour() {
            return courseHour;
        }

        public int getStudyStar() {
            return studyStar;
        }

        /**
         * getProvince and setProvince are a second pair over provinceId, alongside getProvinceId
         * and setProvinceId.
         */
        public int getProvince() {
            return provinceId;
        }

        public int getArea() {
            return area;
        }

        public String getProvinceVal() {
            return provinceVal;
        }

        public int getCity() {
            return city;
        }

        public String getCityVal() {
            return cityVal;
        }

        public String getAreaVal() {
            return areaVal;
        }

        public int getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getToken() {
            return token;
        }

        public String getQqId() {
            return qqId;
        }

        public String getMicroblogId() {
            return microblogId;
        }

        public int getIsBinding() {
            return isBinding;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.parentName = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setCourseIn(int courseIn) {
            this.courseIn = courseIn;
        }

        public void setCourseHour(int courseHour) {
            this.courseHour = courseHour;
        }

        public void setStudyStar(int studyStar) {
            this.studyStar = studyStar;
        }

        public void setProvince(int province) {
            this.provinceId = province;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setProvinceVal(String provinceVal) {
            this.provinceVal = provinceVal;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCityVal(String cityVal) {
            this.cityVal = cityVal;
        }

        public void setAreaVal(String areaVal) {
            this.areaVal = areaVal;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setQqId(String qqId) {
            this.qqId = qqId;
        }

        public void setMicroblogId(String microblogId) {
            this.microblogId = microblogId;
        }

        public void setIsBinding(int isBinding) {
            this.isBinding = isBinding;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        /**
         * getWx and setWx read and write wxId, the same field as getWxId and setWxId.
         */
        public String getWx() {
            return wxId;
        }

        public String getAccount() {
            return account;
        }

        public void setWx(String wx) {
            this.wxId = wx;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getSignRecord() {
            return signRecord;
        }

        public void setSignRecord(int signRecord) {
            this.signRecord = signRecord;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", parentName='" + parentName + '\'' +
                    ", photo='" + photo + '\'' +
                    ", integral=" + integral +
                    ", courseIn=" + courseIn +
                    ", courseHour=" + courseHour +
                    ", studyStar=" + studyStar +
                    ", provinceId=" + provinceId +
                    ", area=" + area +
                    ", provinceVal='" + provinceVal + '\'' +
                    ", city=" + city +
                    ", cityVal='" + cityVal + '\'' +
                    ", areaVal='" + areaVal + '\'' +
                    ", sex=" + sex +
                    ", phone='" + phone + '\'' +
                    ", email='" + email + '\'' +
                    ", token='" + token + '\'' +
                    ", wxId='" + wxId + '\'' +
                    ", qqId='" + qqId + '\'' +
                    ", microblogId='" + microblogId + '\'' +
                    ", isBinding=" + isBinding +
                    ", isRead=" + isRead +
                    ", account='" + account + '\'' +
                    '}';
        }
    }
}
