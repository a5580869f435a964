/*
 * Describes a course-style record carried as a BaseBean list payload and also reused by
 * LiveCourseDetailBean and LiveCourseListBean. Its single DataBean type is a flat union of list,
 * live, reservation and on-demand fields. Nothing requires an instance to fill them all, so unset
 * ones keep Java defaults: 0 for numbers, false for isShowLabel and null for Strings. There is no
 * logic: every getter returns the stored value and every setter overwrites it without checks, so
 * callers must pick the fields that match the record at hand.
 */
package com.zaldelia.coursepatriarch.beans;

import java.io.Serializable;
import java.util.List;

public class MyStudyBean extends BaseBean<List<MyStudyBean.DataBean>> {

    /**
     * Implements Serializable and holds only primitive and String fields. With no explicit
     * serialVersionUID, Java computes one from the class shape, so adding, removing or retyping a
     * field changes it and older serialized forms stop matching.
     */
    public static class DataBean implements Serializable {

        /**
         * Accessed through isShowLabel() and setShowLabel, so bean introspection names the
         * property showLabel. It defaults to false.
         */
        private boolean isShowLabel;

        /**
         * id is a long, while courseId, relatedId, packageId, recordId and roomId are ints.
         * Passing id where an int is expected needs a cast that keeps only the low 32 bits, so
         * 4294967297 would become 1.
         */
        private long id;
        private String label;
        private String updateTime;
        /**
         * relation, tag and label are free-form Strings stored as given. label is separate from
         * the isShowLabel switch, and the class never consults that switch.
         */
        private String relation;
        private String name;
        private String tag;
        private int status;
        /**
         * money, lookingNum and reservationNum are doubles, while originalPrice and activityPrice
         * below are Strings, so price arithmetic must parse the String ones first.
         */
        private double money;
        private double lookingNum;
        private double reservationNum;
        /**
         * All time fields are kept as Strings and never parsed here. That covers startTime,
         * liveTime, updateTime and the later liveStartTime, liveEndTime and createTime, so
         * ordering or date arithmetic is left to callers.
         */
        private String startTime;
        private String liveTime;
        private String present;
        /**
         * isFree, isActivity, isCollect and isBuy are int flags rather than booleans, so a check
         * must compare against a specific value. The class does not define which values are valid.
         */
        private int isFree;
        private String originalPrice;
        private int isActivity;
        private String activityPrice;
        /**
         * chatRoomId is a String, while roomId is an int, and the two are stored independently.
         */
        private String chatRoomId;
        /**
         * linkUrl, audioUrl, videoUrl and livePlayUrl are separate String fields. None is
         * validated or derived from another, so an empty or malformed value passes straight
         * through.
         */
        private String linkUrl;
        private String audioImgUrl;
        private String advertisImgUrl;
        private String typeName;
        /**
         * liveState is an int independent of the status int above, and both are stored as given.
         */
        private int liveState;
        private int recordId;
        private int roomId;
        private int packageId;
        /**
         * lectureWay and teachType are ints kept as set, and the class does not list their allowed
         * values.
         */
        private int lectureWay;
        private int teachType;


        /*列表字段*/
        private int type;
        private int relatedId;
        private int dateType;
        /**
         * The cover images courseCoverUrl, specialCoverUrl, coverUrl and audioImgUrl are separate
         * fields. A getter returns null for any of them that was never set, with no fallback to
         * another.
         */
        private String courseCoverUrl;
        private String specialCoverUrl;
        private String livePlayUrl;
        private String liveStartTime;
        private String liveEndTime;
        private int isCollect;
        private String videoUrl;
        private String audioUrl;
        private String coverUrl;
        private String title;
        private String description;
        private String mechanismName;
        /**
         * playNum here and palyNum further down are two different fields with their own accessors,
         * so setting one leaves the other untouched.
         */
        private int playNum;
        private int courseId;


        //预约相关
        private int dataType;
        /**
         * lookNum is an int counter distinct from the double lookingNum above, and each keeps its
         * own value.
         */
        private int lookNum;
        /**
         * countdown is a plain int stored as given, and this class never updates it over time.
         */
        private int countdown;
        private int palyNum;
        /**
         * isBuy sits with the reservation fields, but its accessors are at the end of the class.
         * Like the other flags, it is an int.
         */
        private int isBuy;

        //点播相关
        private String createTime;
        private String createTimeDesc;
        /**
         * speedProgress and hours are doubles with no range check, so any value set is kept as is.
         */
        private double speedProgress;
        private double hours;
        /**
         * packageName and intro are plain Strings. packageId is declared with the live fields
         * above, so a package's id and name are set through separate calls that nothing ties
         * together.
         */
        private String packageName;
        private String intro;

        public String getLabel() {
            return label;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRelation() {
            return relation;
        }

        public boolean isShowLabel() {
            return isShowLabel;
        }

        public String getTag() {
            return tag;
        }

        public int getStatus() {
            return status;
        }

        public double getMoney() {
            return money;
        }

        public double getLookingNum() {
            return lookingNum;
        }

        public double getReservationNum() {
            return reservationNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getPresent() {
            return present;
        }

        public long getId() {
            return id;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTitle() {
            return title;
        }

        public int getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getIntro() {
            return intro;
        }

        public int getPlayNum() {
            return playNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeDesc() {
            return createTimeDesc;
        }

        public double getSpeedProgress() {
            return speedProgress;
        }

        public double getHours() {
            return hours;
        }

        public int getDateType() {
            return dateType;
        }

        public int getType() {
            return type;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        /**
         * Writes the isShowLabel field. The parameter name drops the is prefix, following bean
         * setter naming.
         */
        public void setShowLabel(boolean showLabel) {
            isShowLabel = showLabel;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setLookingNum(double lookingNum) {
            this.lookingNum = lookingNum;
        }

        public void setReservationNum(double reservationNum) {
            this.reservationNum = reservationNum;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        /**
         * Takes a long, so values above Integer.MAX_VALUE are kept whole here, unlike in the int
         * id fields.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeDesc(String createTimeDesc) {
            this.createTimeDesc = createTimeDesc;
        }

        public void setSpeedProgress(double speedProgress) {
            this.speedProgress = speedProgress;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }

        public void setDateType(int dateType) {
            this.dateType = dateType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setRelatedId(int relatedId) {
            this.relatedId = relatedId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public String getSpecialCoverUrl() {
            return specialCoverUrl;
        }

        public void setCourseCoverUrl(String courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public void setSpecialCoverUrl(String specialCoverUrl) {
            this.specialCoverUrl = specialCoverUrl;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getRecordId() {
            return recordId;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getName() {
            return name;
        }

        public int getIsFree() {
            return isFree;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public int getLiveState() {
            return liveState;
        }

        public int getDataType() {
            return dataType;
        }

        public int getLookNum() {
            return lookNum;
        }

        public int getCountdown() {
            return countdown;
        }

        public int getPalyNum() {
            return palyNum;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setLookNum(int lookNum) {
            this.lookNum = lookNum;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setPalyNum(int palyNum) {
            this.palyNum = palyNum;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getLivePlayUrl() {
            return livePlayUrl;
        }

        public void setLivePlayUrl(String livePlayUrl) {
            this.livePlayUrl = livePlayUrl;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getLectureWay() {
            return lectureWay;
        }

        public void setLectureWay(int lectureWay) {
            this.lectureWay = lectureWay;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public int getTeachType() {
            return teachType;
        }

        public void setTeachType(int teachType) {
            this.teachType = teachType;
        }

        public String getAdvertisImgUrl() {
            return advertisImgUrl;
        }

        public String getAudioImgUrl() {
            return audioImgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setAdvertisImgUrl(String advertisImgUrl) {
            this.advertisImgUrl = advertisImgUrl;
        }

        public void setAudioImgUrl(String audioImgUrl) {
            this.audioImgUrl = audioImgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
