/*
 * Holds the price template: a list of DataBean packages. Each package has a basePrice and a
 * priceRatioList of PriceRatio entries, which pair a name count with the share of basePrice that
 * count costs.
 */
package pro.video.com.naming.entity;

import java.util.List;

/**
 * 价格模板 from /user/api/cost/template: one entry a package, with its count ratios.
 */
public class PriceItemBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * A double while ratio is a float, so basePrice * ratio is computed as double.
         */
        private double basePrice;
        private String costType;
        private String orderType;
        private List<PriceRatio> priceRatioList;
        private String describe;
        /**
         * Nothing here sets checked, so the chosen package comes from the answer or stays false.
         */
        private boolean checked;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getBasePrice() {
            return basePrice;
        }

        public String getCostType() {
            return costType;
        }

        public String getOrderType() {
            return orderType;
        }

        public List<PriceRatio> getPriceRatioList() {
            return priceRatioList;
        }

        public String getDescribe() {
            return describe;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /** 数量与折扣: how many names, and the ratio of the base price they cost. */
    public static class PriceRatio {
        /**
         * E.g. basePrice 100 with ratio 0.8 makes that number of names cost 100 × 0.8 = 80.
         */
        private float ratio;
        private String number;

        public float getRatio() {
            return ratio;
        }

        public String getNumber() {
            return number;
        }
    }
}
