/*
 * Maps one page of collected characters as nested beans: the page bean wraps a records list, and
 * each record carries a character's id, name, code text, image, font and kind. Every class offers
 * getters only, so no shown method fills the fields, and they stay null or 0 until something else
 * fills them.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 我的收藏: one page of collected characters. The collect/uncollect endpoint answers with the same
 * model.
 */
public class MineCollectModel extends ZbbBaseModel {

    /**
     * Null until filled; readers must check it before calling getRecords.
     */
    private MyCollectionBean myCollection;

    public MyCollectionBean getMyCollection() {
        return myCollection;
    }

    public static class MyCollectionBean extends ZbbBaseModel {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            private int wordId;
            private String wordName;
            private String wordUnicode;
            /**
             * Full image address of the character.
             */
            private String wordUrl;
            private String wordFontName;
            /**
             * 1 = character page, 2 = writing video.
             */
            private int wordType;
            /**
             * A String, kept apart from the int wordId; nothing here derives one from the other.
             */
            private String collectionWordId;

            public int getWordId() {
                return wordId;
            }

            public String getWordName() {
                return wordName;
            }

            public String getWordUnicode() {
                return wordUnicode;
            }

            public String getWordUrl() {
                return wordUrl;
            }

            public String getWordFontName() {
                return wordFontName;
            }

            public int getWordType() {
                return wordType;
            }

            public String getCollectionWordId() {
                return collectionWordId;
            }
        }
    }
}
