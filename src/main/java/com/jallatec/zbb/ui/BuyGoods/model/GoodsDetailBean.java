/*
 * Holds the detail of one goods item as nested beans: the outer object wraps InfoBean, which
 * carries the texts, the price and three kinds of pictures. Every nested class is Serializable
 * too, because serializing the outer object walks into all of them, and a member that is not
 * serializable would make that fail with NotSerializableException.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one goods item of the lollipop shop; passed on to the order screen as Serializable.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * getInfo returns this field as stored, so it is null when nothing filled it, and callers must
     * check it before reading the item.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {

        private int goodsId;
        private String goodsName;
        private String goodsDesc;
        private String goodsIntro;
        /**
         * Price in lollipops.
         */
        private int goodsPrice;
        private GoodsCoverImgBean goodsCoverImg;
        /**
         * These lists are returned as stored, so either one is null, not empty, when nothing
         * filled it.
         */
        private List<IntroImgBean> introImg;
        private List<DetailsImgBean> detailsImg;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsIntro() {
            return goodsIntro;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public GoodsCoverImgBean getGoodsCoverImg() {
            return goodsCoverImg;
        }

        public List<IntroImgBean> getIntroImg() {
            return introImg;
        }

        public List<DetailsImgBean> getDetailsImg() {
            return detailsImg;
        }

        public static class GoodsCoverImgBean implements Serializable {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * A banner picture of the goods.
         */
        public static class IntroImgBean implements Serializable {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * A detail picture with its original size, so the row can keep its aspect ratio.
         */
        public static class DetailsImgBean implements Serializable {
            private String imgUrl;
            /**
             * These are the original size. When the ratio is kept, a picture 1000 wide and 500
             * high that is shown 360 wide takes 180 in height. A width of 0 leaves the ratio
             * undefined.
             */
            private int width;
            private int height;

            public String getImgUrl() {
                return imgUrl;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
