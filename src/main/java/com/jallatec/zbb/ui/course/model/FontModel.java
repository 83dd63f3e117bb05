/*
 * Holds a read-only record of word and font fields through getters only; unlike the neighbouring
 * models, it does not extend ZbbBaseModel.
 */
package com.jallatec.zbb.ui.course.model;

public class FontModel {
    /**
     * No code assigns these private fields, so unless they are filled reflectively they read as 0,
     * null and false.
     */
    private int wordId;
    private String wordPic;
    private int status;
    private String fontName;
    private String wordName;
    private String wordUnicode;
    private boolean exist;

    public int getWordId() {
        return wordId;
    }

    public String getWordPic() {
        return wordPic;
    }

    public int getStatus() {
        return status;
    }

    public String getFontName() {
        return fontName;
    }

    public String getWordName() {
        return wordName;
    }

    public String getWordUnicode() {
        return wordUnicode;
    }

    public boolean isExist() {
        return exist;
    }
}
