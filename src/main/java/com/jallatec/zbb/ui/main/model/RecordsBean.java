/*
 * Models one opus record: ids linking it to an account, package, course and courseware, its URLs,
 * text, counters and state ints, the package, course, courseware and teacher names, and a nested
 * AccountBean holding a large set of account attributes. Every method is a plain getter or setter
 * that stores or returns the value unchanged, with no validation, derivation or cross-field
 * checks. Unset int fields read 0, booleans false and references null, so a caller cannot tell a
 * real 0 from a value that was never set.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * No field carries a serialization annotation, so any mapper that matches keys to field names
 * depends on these exact Java names. Renaming a field changes which key fills it.
 */
public class RecordsBean extends ZbbBaseModel{

        /**
         * opusId and accountId are plain ints. This accountId is separate from the accountId
         * inside account, and setting one never updates the other.
         */
        private int opusId;
        private int accountId;
        /**
         * opusUrl is a String, while opusDealUrl further down is an Object; the two are stored
         * independently.
         */
        private String opusUrl;
        /**
         * packageId, courseId and courseWareId sit beside packageName, courseName and
         * courseWareName, but nothing checks that an id and its name belong together.
         */
        private int packageId;
        private int courseId;
        private int courseWareId;
        /**
         * upNum, up, falseUp and totalNum are independent ints. No method sums or derives them, so
         * each setter changes only its own field, and any value, negatives included, is accepted
         * as given.
         */
        private int upNum;
        private String createTime;
        /**
         * rankState and showState, like opusState and wallState below, accept any int. No
         * constants are defined here to say which values are valid.
         */
        private int rankState;
        private int showState;
        private String copywriting;
        private int up;
        private int totalNum;
        /**
         * taccId, teacherSearch and orders are typed Object, so this class does not know their
         * runtime type. Callers must test with instanceof before casting, since a wrong cast
         * throws ClassCastException.
         */
        private Object taccId;
        private Object teacherSearch;
        private Object orders;
        private int falseUp;
        private Object opusDealUrl;
        /**
         * account refers to the nested RecordsBean.AccountBean and may be null. The getter returns
         * the same instance, so changes made through it are visible in this record.
         */
        private AccountBean account;
        /**
         * The name strings may be null or empty, and nothing here falls back to another value.
         */
        private String packageName;
        private String courseName;
        private String courseWareName;
        /**
         * opusState and wallState read 0 until set, the same as an explicit 0.
         */
        private int opusState;
        private int wallState;
        /**
         * teacherName is a String, while the similarly named teacherSearch above is an Object; the
         * two are not linked.
         */
        private String teacherName;

        /**
         * Each accessor pair below passes the value straight through: the setter assigns the
         * argument, including null for reference types, and the getter returns it unchanged.
         */
        public int getOpusId() {
            return opusId;
        }

        public void setOpusId(int opusId) {
            this.opusId = opusId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getOpusUrl() {
            return opusUrl;
        }

        public void setOpusUrl(String opusUrl) {
            this.opusUrl = opusUrl;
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

        public int getCourseWareId() {
            return courseWareId;
        }

        public void setCourseWareId(int courseWareId) {
            this.courseWareId = courseWareId;
        }

        public int getUpNum() {
            return upNum;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getRankState() {
            return rankState;
        }

        public void setRankState(int rankState) {
            this.rankState = rankState;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public int getUp() {
            return up;
        }

        public void setUp(int up) {
            this.up = up;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Object getters such as this one hand back whatever was stored. For example, if taccId
         * holds an Integer 7, ((Number) getTaccId()).intValue() gives 7, and if it holds null that
         * call throws NullPointerException.
         */
        public Object getTaccId() {
            return taccId;
        }

        public void setTaccId(Object taccId) {
            this.taccId = taccId;
        }

        public Object getTeacherSearch() {
            return teacherSearch;
        }

        public void setTeacherSearch(Object teacherSearch) {
            this.teacherSearch = teacherSearch;
        }

        public Object getOrders() {
            return orders;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        public int getFalseUp() {
            return falseUp;
        }

        public void setFalseUp(int falseUp) {
            this.falseUp = falseUp;
        }

        /**
         * opusDealUrl is returned as an Object, so reading it as text needs a cast or
         * String.valueOf. String.valueOf turns a null into the string "null".
         */
        public Object getOpusDealUrl() {
            return opusDealUrl;
        }

        public void setOpusDealUrl(Object opusDealUrl) {
            this.opusDealUrl = opusDealUrl;
        }

        /**
         * wallState is stored apart from showState and rankState, and no method checks their
         * combinations.
         */
        public int getWallState() {
            return wallState;
        }

        public void setWallState(int wallState) {
            this.wallState = wallState;
        }

        /**
         * getAccount returns null when no account was set, so callers check before reading its
         * fields.
         */
        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseWareName() {
            return courseWareName;
        }

        public void setCourseWareName(String courseWareName) {
            this.courseWareName = courseWareName;
        }

        public int getOpusState() {
            return opusState;
        }

        public void setOpusState(int opusState) {
            this.opusState = opusState;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * AccountBean is a static nested class, so it can be created without a RecordsBean, as new
         * RecordsBean.AccountBean(). Unlike the outer class it does not extend ZbbBaseModel and
         * inherits only from Object, so it gets nothing that base class provides.
         */
        public static class AccountBean{

            /**
             * This accountId is independent of the outer record's accountId, and nothing keeps the
             * two equal.
             */
            private int accountId;
            private String accountName;
            /**
             * openId, mobile and unionId are held as plain strings with no format checks; any
             * text, empty or null, is accepted.
             */
            private String openId;
            private String mobile;
            private String accountImg;
            private String wxImg;
            /**
             * Most fields from here on are typed Object, so this class fixes neither their type
             * nor their shape. Callers must check with instanceof before casting.
             */
            private Object uuid;
            /**
             * createTime is an Object here but a String in the outer record, so values cannot be
             * moved between them without conversion.
             */
            private Object createTime;
            private Object sex;
            private Object school;
            private Object accountClass;
            /**
             * wxName, like wxImg above, is a String, unlike the many Object fields around it.
             */
            private String wxName;
            private Object channelCode;
            /**
             * accountType is an int that reads 0 until set, and no values are defined for it here.
             */
            private int accountType;
            /**
             * studentId and className are Strings while classId is an Object, so the three need
             * different handling.
             */
            private String studentId;
            private Object classId;
            private String className;
            /**
             * level, upTotalCount and opusCount are ints defaulting to 0. Nothing ties opusCount
             * to any list of records.
             */
            private int level;
            private int upTotalCount;
            private int opusCount;
            private String unionId;
            /**
             * totalNum here is an Object, whereas the outer record's totalNum is an int. The same
             * name carries two types, so code copying one into the other must convert.
             */
            private Object totalNum;
            private Object continueNum;
            private Object upTotalNum;
            private Object clockInNum;
            private Object clockInTime;
            private Object mpOpenId;
            /**
             * starsNum and lollipopNum, like goldNum below, are typed Object rather than a number
             * type, so arithmetic on them requires a cast to Number first.
             */
            private Object starsNum;
            private Object lollipopNum;
            private Object vendorId;
            private Object inviterId;
            private Object buyState;
            private Object appleSub;
            private Object disId;
            private Object userId;
            private Object goldNum;
            private Object teacherId;
            private Object source;
            private Object intention;
            /**
             * lastAccountTime, reserveTime, distributeTime, lastUpdateTime, expireTime and
             * suspendTime are time-named but typed Object. No date parsing or comparison happens
             * here, so callers must convert them.
             */
            private Object lastAccountTime;
            private Object acTagId;
            private Object reserveTime;
            private Object distributeTime;
            private Object distributionId;
            private Object lastUpdateTime;
            private Object expireTime;
            private Object suspendTime;
            private Object portrait;
            private Object highSeas;
            private Object envSymbol;
            private Object accCharacter;
            private Object attitude;
            /**
             * holdState is the only boolean here. It reads false until set, and its getter is
             * isHoldState, following the JavaBeans naming for booleans.
             */
            private boolean holdState;
            private Object writeLevel;
            /**
             * studentName is an Object even though accountName is a String.
             */
            private Object studentName;
            private Object appointTime;
            /**
             * serviceState, serviceNum, contractState and serviceDate are all Object, so a state
             * and a count share no common type here.
             */
            private Object serviceState;
            private Object serviceNum;
            private Object contractState;
            private Object serviceDate;
            /**
             * courseNum and attendNum are both Object, and nothing compares attendNum with
             * courseNum.
             */
            private Object courseNum;
            private Object attendNum;
            private Object courseReward;
            private Object contactInfo;
            /**
             * agentId and agentState, like the other Object fields, are stored exactly as set,
             * with null allowed.
             */
            private Object agentId;
            private Object agentState;
            /**
             * wallNum is an int that reads 0 until set. It is separate from the outer record's
             * wallState.
             */
            private int wallNum;

            /**
             * As in the outer class, each accessor pair below only assigns or returns its field.
             */
            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAccountImg() {
                return accountImg;
            }

            public void setAccountImg(String accountImg) {
                this.accountImg = accountImg;
            }

            public String getWxImg() {
                return wxImg;
            }

            public void setWxImg(String wxImg) {
                this.wxImg = wxImg;
            }

            /**
             * getUuid returns an Object, so the stored identifier may be a String, a number or
             * null depending on what was set.
             */
            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getSchool() {
                return school;
            }

            public void setSchool(Object school) {
                this.school = school;
            }

            public Object getAccountClass() {
                return accountClass;
            }

            public void setAccountClass(Object accountClass) {
                this.accountClass = accountClass;
            }

            public String getWxName() {
                return wxName;
            }

            public void setWxName(String wxName) {
                this.wxName = wxName;
            }

            public Object getChannelCode() {
                return channelCode;
            }

            public void setChannelCode(Object channelCode) {
                this.channelCode = channelCode;
            }

            /**
             * getAccountType returns 0 both for a field never set and for an explicit 0.
             */
            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public Object getClassId() {
                return classId;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getUpTotalCount() {
                return upTotalCount;
            }

            public void setUpTotalCount(int upTotalCount) {
                this.upTotalCount = upTotalCount;
            }

            public int getOpusCount() {
                return opusCount;
            }

            public void setOpusCount(int opusCount) {
                this.opusCount = opusCount;
            }

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            /**
             * getTotalNum returns the raw Object rather than the outer record's int. For example,
             * a stored Double 3.0 yields 3 through ((Number) getTotalNum()).intValue(), while a
             * stored null makes that call throw NullPointerException.
             */
            public Object getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(Object totalNum) {
                this.totalNum = totalNum;
            }

            public Object getContinueNum() {
                return continueNum;
            }

            public void setContinueNum(Object continueNum) {
                this.continueNum = continueNum;
            }

            public Object getUpTotalNum() {
                return upTotalNum;
            }

            public void setUpTotalNum(Object upTotalNum) {
                this.upTotalNum = upTotalNum;
            }

            public Object getClockInNum() {
                return clockInNum;
            }

            public void setClockInNum(Object clockInNum) {
                this.clockInNum = clockInNum;
            }

            public Object getClockInTime() {
                return clockInTime;
            }

            public void setClockInTime(Object clockInTime) {
                this.clockInTime = clockInTime;
            }

            public Object getMpOpenId() {
                return mpOpenId;
            }

            public void setMpOpenId(Object mpOpenId) {
                this.mpOpenId = mpOpenId;
            }

            public Object getStarsNum() {
                return starsNum;
            }

            public void setStarsNum(Object starsNum) {
                this.starsNum = starsNum;
            }

            public Object getLollipopNum() {
                return lollipopNum;
            }

            public void setLollipopNum(Object lollipopNum) {
                this.lollipopNum = lollipopNum;
            }

            public Object getVendorId() {
                return vendorId;
            }

            public void setVendorId(Object vendorId) {
                this.vendorId = vendorId;
            }

            public Object getInviterId() {
                return inviterId;
            }

            public void setInviterId(Object inviterId) {
                this.inviterId = inviterId;
            }

            public Object getBuyState() {
                return buyState;
            }

            public void setBuyState(Object buyState) {
                this.buyState = buyState;
            }

            public Object getAppleSub() {
                return appleSub;
            }

            public void setAppleSub(Object appleSub) {
                this.appleSub = appleSub;
            }

            public Object getDisId() {
                return disId;
            }

            public void setDisId(Object disId) {
                this.disId = disId;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getGoldNum() {
                return goldNum;
            }

            public void setGoldNum(Object goldNum) {
                this.goldNum = goldNum;
            }

            public Object getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(Object teacherId) {
                this.teacherId = teacherId;
            }

            public Object getSource() {
                return source;
            }

            public void setSource(Object source) {
                this.source = source;
            }

            public Object getIntention() {
                return intention;
            }

            public void setIntention(Object intention) {
                this.intention = intention;
            }

            public Object getLastAccountTime() {
                return lastAccountTime;
            }

            public void setLastAccountTime(Object lastAccountTime) {
                this.lastAccountTime = lastAccountTime;
            }

            public Object getAcTagId() {
                return acTagId;
            }

            public void setAcTagId(Object acTagId) {
                this.acTagId = acTagId;
            }

            public Object getReserveTime() {
                return reserveTime;
            }

            public void setReserveTime(Object reserveTime) {
                this.reserveTime = reserveTime;
            }

            public Object getDistributeTime() {
                return distributeTime;
            }

            public void setDistributeTime(Object distributeTime) {
                this.distributeTime = distributeTime;
            }

            public Object getDistributionId() {
                return distributionId;
            }

            public void setDistributionId(Object distributionId) {
                this.distributionId = distributionId;
            }

            public Object getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(Object lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public Object getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(Object expireTime) {
                this.expireTime = expireTime;
            }

            public Object getSuspendTime() {
                return suspendTime;
            }

            public void setSuspendTime(Object suspendTime) {
                this.suspendTime = suspendTime;
            }

            public Object getPortrait() {
                return portrait;
            }

            public void setPortrait(Object portrait) {
                this.portrait = portrait;
            }

            public Object getHighSeas() {
                return highSeas;
            }

            public void setHighSeas(Object highSeas) {
                this.highSeas = highSeas;
            }

            public Object getEnvSymbol() {
                return envSymbol;
            }

            public void setEnvSymbol(Object envSymbol) {
                this.envSymbol = envSymbol;
            }

            public Object getAccCharacter() {
                return accCharacter;
            }

            public void setAccCharacter(Object accCharacter) {
                this.accCharacter = accCharacter;
            }

            public Object getAttitude() {
                return attitude;
            }

            public void setAttitude(Object attitude) {
                this.attitude = attitude;
            }

            /**
             * isHoldState returns the primitive, so it never yields null; an absent value and an
             * explicit false look the same.
             */
            public boolean isHoldState() {
                return holdState;
            }

            public void setHoldState(boolean holdState) {
                this.holdState = holdState;
            }

            public Object getWriteLevel() {
                return writeLevel;
            }

            public void setWriteLevel(Object writeLevel) {
                this.writeLevel = writeLevel;
            }

            public Object getStudentName() {
                return studentName;
            }

            /**
             * setStudentName accepts any object, a String or an Integer alike, and getStudentName
             * returns that same object.
             */
            public void setStudentName(Object studentName) {
                this.studentName = studentName;
            }

            public Object getAppointTime() {
                return appointTime;
            }

            public void setAppointTime(Object appointTime) {
                this.appointTime = appointTime;
            }

            public Object getServiceState() {
                return serviceState;
            }

            public void setServiceState(Object serviceState) {
                this.serviceState = serviceState;
            }

            public Object getServiceNum() {
                return serviceNum;
            }

            public void setServiceNum(Object serviceNum) {
                this.serviceNum = serviceNum;
            }

            public Object getContractState() {
                return contractState;
            }

            public void setContractState(Object contractState) {
                this.contractState = contractState;
            }

            public Object getServiceDate() {
                return serviceDate;
            }

            public void setServiceDate(Object serviceDate) {
                this.serviceDate = serviceDate;
            }

            public Object getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(Object courseNum) {
                this.courseNum = courseNum;
            }

            public Object getAttendNum() {
                return attendNum;
            }

            public void setAttendNum(Object attendNum) {
                this.attendNum = attendNum;
            }

            public Object getCourseReward() {
                return courseReward;
            }

            public void setCourseReward(Object courseReward) {
                this.courseReward = courseReward;
            }

            public Object getContactInfo() {
                return contactInfo;
            }

            public void setContactInfo(Object contactInfo) {
                this.contactInfo = contactInfo;
            }

            public Object getAgentId() {
                return agentId;
            }

            public void setAgentId(Object agentId) {
                this.agentId = agentId;
            }

            public Object getAgentState() {
                return agentState;
            }

            public void setAgentState(Object agentState) {
                this.agentState = agentState;
            }

            public int getWallNum() {
                return wallNum;
            }

            /**
             * setWallNum stores any int, negatives included, without checks.
             */
            public void setWallNum(int wallNum) {
                this.wallNum = wallNum;
            }
        }
    }
