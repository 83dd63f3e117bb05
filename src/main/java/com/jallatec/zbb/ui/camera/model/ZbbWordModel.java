/*
 * Response model for one word's stroke data, which RecognitionPresenter delivers to
 * IRecognitionView.setRadicalList. It holds four lists: the strokes with their pictures, and three
 * lists that pair a stroke sequence with a GIF picture string, split into good-scored, bad-scored
 * and plain stroke animations. Each list is null until its setter runs. The three animation bean
 * classes have identical fields, but StrokesBean stores its sequence as an int, so joining them by
 * sequence needs a conversion.
 */
package com.jallatec.zbb.ui.camera.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class ZbbWordModel extends ZbbBaseModel {


        /**
         * Stroke entries, each with a type code, its wordId, a picture string and an int sequence
         * number.
         */
        private  List<StrokesBean> strokes;

        public List<StrokesBean> getStrokes() {
                return strokes;
        }

        public void setStrokes(List<StrokesBean> strokes) {
                this.strokes = strokes;
        }

        /**
         * These three lists use the same entry shape, a String strokeSeq plus a GIF picture
         * string; only their separation into good, bad and plain tells them apart.
         */
        private List<ScoreStrokeGoodBean>  scoreStrokeGood;
        private List<ScoreStrokeBadBean>  scoreStrokeBad;
        private List<StrokesGifBean>   strokesGif;

        public List<ScoreStrokeGoodBean> getScoreStrokeGood() {
                return scoreStrokeGood;
        }

        public void setScoreStrokeGood(List<ScoreStrokeGoodBean> scoreStrokeGood) {
                this.scoreStrokeGood = scoreStrokeGood;
        }

        public List<ScoreStrokeBadBean> getScoreStrokeBad() {
                return scoreStrokeBad;
        }

        public void setScoreStrokeBad(List<ScoreStrokeBadBean> scoreStrokeBad) {
                this.scoreStrokeBad = scoreStrokeBad;
        }

        public List<StrokesGifBean> getStrokesGif() {
                return strokesGif;
        }

        public void setStrokesGif(List<StrokesGifBean> strokesGif) {
                this.strokesGif = strokesGif;
        }

        /**
         * Extends ZbbBaseModel like the outer model, so it inherits whatever shared fields that
         * base declares.
         */
        public static class StrokesBean extends ZbbBaseModel{
            /**
             * strokeType : 1
             * wordId : 1
             * strokeSeq : 1
             */

            private int strokeType;
            private int wordId;
            /**
             * Only strokePic is a String here; the type, word id and sequence are ints and stay 0
             * if never set.
             */
            private String strokePic;
            private int strokeSeq;

            public int getStrokeType() {
                return strokeType;
            }

            public void setStrokeType(int strokeType) {
                this.strokeType = strokeType;
            }

            public int getWordId() {
                return wordId;
            }

            public void setWordId(int wordId) {
                this.wordId = wordId;
            }

            public String getStrokePic() {
                return strokePic;
            }

            public void setStrokePic(String strokePic) {
                this.strokePic = strokePic;
            }

            public int getStrokeSeq() {
                return strokeSeq;
            }

            public void setStrokeSeq(int strokeSeq) {
                this.strokeSeq = strokeSeq;
            }
        }
    /**
     * Here strokeSeq is a String, unlike StrokesBean's int, so "3" must be parsed before it can be
     * compared with a stroke whose strokeSeq is 3.
     */
    public static class ScoreStrokeGoodBean  extends ZbbBaseModel{

        private String strokeSeq;
        private String strokeGifPic;

        public String getStrokeSeq() {
            return strokeSeq;
        }

        public void setStrokeSeq(String strokeSeq) {
            this.strokeSeq = strokeSeq;
        }

        public String getStrokeGifPic() {
            return strokeGifPic;
        }

        public void setStrokeGifPic(String strokeGifPic) {
            this.strokeGifPic = strokeGifPic;
        }
    }
    /**
     * Same fields as ScoreStrokeGoodBean; a separate class keeps the bad-score list typed on its
     * own.
     */
    public static class ScoreStrokeBadBean  extends ZbbBaseModel{

        private String strokeSeq;
        private String strokeGifPic;

        public String getStrokeSeq() {
            return strokeSeq;
        }

        public void setStrokeSeq(String strokeSeq) {
            this.strokeSeq = strokeSeq;
        }

        public String getStrokeGifPic() {
            return strokeGifPic;
        }

        public void setStrokeGifPic(String strokeGifPic) {
            this.strokeGifPic = strokeGifPic;
        }
    }
    /**
     * Same shape again, used for the plain strokesGif list.
     */
    public static class StrokesGifBean  extends ZbbBaseModel{

        private String strokeSeq;
        private String strokeGifPic;

        public String getStrokeSeq() {
            return strokeSeq;
        }

        public void setStrokeSeq(String strokeSeq) {
            this.strokeSeq = strokeSeq;
        }

        public String getStrokeGifPic() {
            return strokeGifPic;
        }

        public void setStrokeGifPic(String strokeGifPic) {
            this.strokeGifPic = strokeGifPic;
        }
    }
}
