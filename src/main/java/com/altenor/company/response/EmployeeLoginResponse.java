/*
 * Keeps its ValueBean behind a private field with a getter and setter, unlike the public-field
 * reply classes beside it. ValueBean stores its data in private fields reached through accessor
 * pairs and nests a DriverBean and a SelfBean record.
 */
package com.altenor.company.response;

public class EmployeeLoginResponse extends BaseResponse {


    /**
     * Private, so code outside this class reads and replaces it only through getValue and
     * setValue.
     */
    private ValueBean value;


    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private int type;
        private String phone;
        /**
         * Declared here, but its accessors sit at the end of the class, after those of avalcar.
         */
        private String rsakey;
        private String uk;
        /**
         * carowner and iscarowner are separate fields with separate accessors, as are visitor and
         * isvisitor. Setting one field of a pair leaves the other unchanged.
         */
        private boolean carowner;
        private boolean isvisitor;
        private boolean iscarowner;
        private boolean isdriver;
        private boolean visitor;
        /**
         * driver and self stay null unless set, and getDriver and getSelf then return null.
         */
        private DriverBean driver;
        private int driveremployer;
        private SelfBean self;
        private int freecar;
        private int freedriver;
        private int avaldriver;
        private int avalcar;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUk() {
            return uk;
        }

        public void setUk(String uk) {
            this.uk = uk;
        }

        public boolean isCarowner() {
            return carowner;
        }

        public void setCarowner(boolean carowner) {
            this.carowner = carowner;
        }

        /**
         * Named isIsvisitor because the field is already isvisitor; isVisitor below reads the
         * other field, visitor.
         */
        public boolean isIsvisitor() {
            return isvisitor;
        }

        public void setIsvisitor(boolean isvisitor) {
            this.isvisitor = isvisitor;
        }

        /**
         * Same pattern: isIscarowner reads iscarowner, while isCarowner above reads carowner.
         */
        public boolean isIscarowner() {
            return iscarowner;
        }

        public void setIscarowner(boolean iscarowner) {
            this.iscarowner = iscarowner;
        }

        public boolean isIsdriver() {
            return isdriver;
        }

        public void setIsdriver(boolean isdriver) {
            this.isdriver = isdriver;
        }

        public boolean isVisitor() {
            return visitor;
        }

        public void setVisitor(boolean visitor) {
            this.visitor = visitor;
        }

        /**
         * Returns the nested record itself, not a copy, so changes made through it show in this
         * ValueBean.
         */
        public DriverBean getDriver() {
            return driver;
        }

        public void setDriver(DriverBean driver) {
            this.driver = driver;
        }

        public int getDriveremployer() {
            return driveremployer;
        }

        public void setDriveremployer(int driveremployer) {
            this.driveremployer = driveremployer;
        }

        public SelfBean getSelf() {
            return self;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        public int getFreecar() {
            return freecar;
        }

        public void setFreecar(int freecar) {
            this.freecar = freecar;
        }

        public int getFreedriver() {
            return freedriver;
        }

        public void setFreedriver(int freedriver) {
            this.freedriver = freedriver;
        }

        public int getAvaldriver() {
            return avaldriver;
        }

        public void setAvaldriver(int avaldriver) {
            this.avaldriver = avaldriver;
        }

        public int getAvalcar() {
            return avalcar;
        }

        public void setAvalcar(int avalcar) {
            this.avalcar = avalcar;
        }

        public String getRsakey() {
            return rsakey;
        }

        public void setRsakey(String rsakey) {
            this.rsakey = rsakey;
        }

        /**
         * All fields are private and the class declares no accessors, so code outside
         * EmployeeLoginResponse cannot read or set them by name.
         */
        public static class DriverBean {


            private int id;
            private int employeeid;
            private String idnum;
            private String realname;
            private String idpic;
            private String holdidpic;
            private String licensepic;
            private int state;
            private String statev;
            private int invitationid;
            private int invitationstate;
            private int workstate;
            private String workstatev;
            private int employerempid;
            private String phone;
            private String addtime;

        }

        /**
         * Like DriverBean, it has private fields and no accessors, so its fields can be reached by
         * name only from code inside EmployeeLoginResponse.
         */
        public static class SelfBean {


            private int id;
            private int employeeid;
            private String idnum;
            private String realname;
            private String phone;
            private String idpic;
            private String holdidpic;
            private int state;
            private String statev;
            private String addtime;

        }
    }
}
