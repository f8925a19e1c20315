/*
 * Response to a start-up request whose value carries advert and upgrade settings. Each ValueBean
 * field is public and also has a getter and setter that only read or write it, so mapping code may
 * use either route with the same result. Integer fields stay 0 and strings stay null until
 * something sets them.
 */
package com.altenor.company.response;

public class StartInitResponse extends BaseResponse{


    /**
     * Stays null until set, so callers must check it before reading the bean.
     */
    public ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Unlike the other response beans in this package, this one is not Serializable.
     */
    public static class ValueBean {
        public int advert;
        public int upgrade;
        public String upgradecontent;
        public int upgradeforced;
        public String upgradeurl;
        public String upgradeversion;

        public int getAdvert() {
            return advert;
        }

        public void setAdvert(int advert) {
            this.advert = advert;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }

        public String getUpgradecontent() {
            return upgradecontent;
        }

        public void setUpgradecontent(String upgradecontent) {
            this.upgradecontent = upgradecontent;
        }

        public int getUpgradeforced() {
            return upgradeforced;
        }

        public void setUpgradeforced(int upgradeforced) {
            this.upgradeforced = upgradeforced;
        }

        public String getUpgradeurl() {
            return upgradeurl;
        }

        public void setUpgradeurl(String upgradeurl) {
            this.upgradeurl = upgradeurl;
        }

        public String getUpgradeversion() {
            return upgradeversion;
        }

        public void setUpgradeversion(String upgradeversion) {
            this.upgradeversion = upgradeversion;
        }
    }
}
