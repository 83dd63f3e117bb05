/*
 * Read-only holder for the payload of queryWordVideo, which arrives inside BaseResponseData. It
 * carries a character's id, unicode, name, structure, stroke count, status, radicals, image URL,
 * type and writeEssentials text. No setters exist, so code here cannot change a value once the
 * object is filled.
 */
package com.jallatec.zbb.ui.fontlibrary.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class WordRulerModel extends ZbbBaseModel {

    private int wordId;
    private String wordUnicode;
    private String wordName;
    private int structType;
    private int strokeCount;
    private int status;
    /**
     * Typed as Object, so check its runtime type before use.
     */
    private Object radicals;
    private String structureName;
    private String wordUrl;
    private int wordType;
    private String writeEssentials;

    public String getWordUnicode() {
        return wordUnicode;
    }

    public String getWordName() {
        return wordName;
    }

    public int getStructType() {
        return structType;
    }

    public int getStrokeCount() {
        return strokeCount;
    }

    public int getStatus() {
        return status;
    }

    public String getWriteEssentials() {
        return writeEssentials;
    }

    public String getStructureName() {
        return structureName;
    }

    public Object getRadicals() {
        return radicals;
    }

    public int getWordType() {
        return wordType;
    }

    public int getWordId() {
        return wordId;
    }

    public String getWordUrl() {
        return wordUrl;
    }
}
