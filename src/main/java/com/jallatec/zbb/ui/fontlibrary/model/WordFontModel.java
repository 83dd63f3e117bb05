/*
 * Holds the result of querySearchWord: one word object that keeps the searched character's
 * identity in wordModel and its font renderings in standardWord. FontLibListAdapter and
 * FontLibListAdapter2 bind StandardWordBean items, reading font name, image URL, collection flag
 * and word type. The only setters are for wordModel's id and name and a rendering's collection
 * flag.
 */
package com.jallatec.zbb.ui.fontlibrary.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class WordFontModel extends ZbbBaseModel {

    private WordBean word;

    public WordBean getWord() {
        return word;
    }

    /**
     * Does not extend ZbbBaseModel, unlike its outer and nested classes.
     */
    public static class WordBean {
        private WordModelBean wordModel;
        private List<StandardWordBean> standardWord;

        public WordModelBean getWordModel() {
            return wordModel;
        }

        public List<StandardWordBean> getStandardWord() {
            return standardWord;
        }

        public static class WordModelBean extends ZbbBaseModel {

            private String wordName;
            private String wordId;
            private String wordUnicode;
            private String fontName;

            public String getWordUnicode() {
                return wordUnicode;
            }

            public String getFontName() {
                return fontName;
            }

            public String getWordId() {
                return wordId;
            }

            public void setWordId(String wordId) {
                this.wordId = wordId;
            }

            public String getWordName() {
                return wordName;
            }

            public void setWordName(String wordName) {
                this.wordName = wordName;
            }
        }

        public static class StandardWordBean extends ZbbBaseModel {

            private String wordFontName;
            private String wordUrl;
            /**
             * In FontLibListAdapter, 0 shows the uncollect icon and 1 the collect icon;
             * setCollection lets the flag change in place on a list item.
             */
            private int collection;
            /**
             * FontLibListAdapter picks one background pair for 1 and another for 2; other values
             * leave the row as it was.
             */
            private int wordType;
            private String collectionId;

            public String getWordUrl() {

                return wordUrl;
            }

            public int getWordType() {
                return wordType;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public String getCollectionId() {
                return collectionId;
            }

            public String getWordFontName() {
                return wordFontName;
            }

        }
    }
}
