/*
 * Carries a list of family-member records as the BaseBean payload, each record a DataBean of plain
 * fields and accessors with no validation.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MemberOfFamilyBean  extends BaseBean<List<MemberOfFamilyBean.DataBean>> {

    /**
     * Declared final, so no subtype can add fields, and new member data must go into this class
     * itself.
     */
    public static final class DataBean {

        private int id;
        private String headerImg;
        private String relationshipName;
        /**
         * relationship is an int kept alongside relationshipName. The two are set separately, and
         * nothing keeps them consistent.
         */
        private int relationship;
        private String name;
        private String phone;
        /**
         * The accessors are isJoin() and setJoin(boolean), so JavaBeans introspection sees a
         * property named join, while the field itself is isJoin.
         */
        private boolean isJoin;

        private String scoreDes;

        public int getId() {
            return id;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getRelationshipName() {
            return relationshipName;
        }

        public int getRelationship() {
            return relationship;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isJoin() {
            return isJoin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public void setRelationshipName(String relationshipName) {
            this.relationshipName = relationshipName;
        }

        public void setRelationship(int relationship) {
            this.relationship = relationship;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setJoin(boolean join) {
            isJoin = join;
        }

        public String getScoreDes() {
            return scoreDes;
        }

        public void setScoreDes(String scoreDes) {
            this.scoreDes = scoreDes;
        }
    }
}
