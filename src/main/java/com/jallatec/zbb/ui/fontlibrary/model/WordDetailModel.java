/*
 * Holds the parsed reply of queryWordDetail: the reply's own msg and code status next to a
 * character's id, interpretation, picture and GIF addresses, definition block, pronunciation
 * entries, stroke list and word groups. Nested WordDefBean, WordToneBean and WordStrokeBean give
 * the shapes of the definition object and of each list element. Accessors hand out stored values
 * as they are, except getInterpretation and WordDefBean.getRadicals, which turn null into an empty
 * string so callers can use the text without a null check.
 */
package com.jallatec.zbb.ui.fontlibrary.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class WordDetailModel extends ZbbBaseModel {

    /**
     * Has a getter but no setter, so code here never changes it; an int field reads 0 until
     * filled, so a missing id and an id of 0 look the same.
     */
    private int wordId;
    /**
     * Status message of the reply itself, since queryWordDetail returns this model without a
     * BaseResponseData wrapper.
     */
    private String msg;
    private int code;
    /**
     * Declared as Object, so its runtime type is whatever was stored and callers must check it
     * before casting.
     */
    private Object wordPuzzles;
    private String interpretation;
    private String wordPic;
    private String wordPicGif;
    private WordDefBean wordDef;
    /**
     * These lists are returned without a null default, so each may be null when the reply omits
     * it.
     */
    private List<WordToneBean> wordTone;
    private List<WordStrokeBean> wordStroke;
    private List<String> wordGroup;

    public int getWordId() {
        return wordId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getWordPuzzles() {
        return wordPuzzles;
    }

    public void setWordPuzzles(Object wordPuzzles) {
        this.wordPuzzles = wordPuzzles;
    }

    public String getInterpretation() {
        // Null becomes an empty string, so text views can be set directly; a truly empty
        // interpretation reads the same as a missing one.
        return interpretation==null?"":interpretation;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public String getWordPic() {
        return wordPic;
    }

    public void setWordPic(String wordPic) {
        this.wordPic = wordPic;
    }

    public String getWordPicGif() {
        return wordPicGif;
    }

    public void setWordPicGif(String wordPicGif) {
        this.wordPicGif = wordPicGif;
    }

    public WordDefBean getWordDef() {
        return wordDef;
    }

    public void setWordDef(WordDefBean wordDef) {
        this.wordDef = wordDef;
    }

    public List<WordToneBean> getWordTone() {
        return wordTone;
    }

    public void setWordTone(List<WordToneBean> wordTone) {
        this.wordTone = wordTone;
    }

    public List<WordStrokeBean> getWordStroke() {
        return wordStroke;
    }

    public void setWordStroke(List<WordStrokeBean> wordStroke) {
        this.wordStroke = wordStroke;
    }

    public List<String> getWordGroup() {
        return wordGroup;
    }

    public void setWordGroup(List<String> wordGroup) {
        this.wordGroup = wordGroup;
    }

    /**
     * Definition block of the character; its int fields read 0 when absent, and only getRadicals
     * substitutes a value for null.
     */
    public static class WordDefBean extends ZbbBaseModel{

        private String wordUnicode;
        private String wordName;
        private int structType;
        private int strokeCount;
        private int status;
        private String structureName;
        private String radicals;
        /**
         * Unlike radicals, these lists get no empty default on null.
         */
        private List<String> withWord;
        private List<String> antonym;

        public List<String> getWithWord() {
            return withWord;
        }

        public void setWithWord(List<String> withWord) {
            this.withWord = withWord;
        }

        public List<String> getAntonym() {
            return antonym;
        }

        public void setAntonym(List<String> antonym) {
            this.antonym = antonym;
        }

        public String getWordUnicode() {
            return wordUnicode;
        }

        public void setWordUnicode(String wordUnicode) {
            this.wordUnicode = wordUnicode;
        }

        public String getWordName() {
            return wordName;
        }

        public void setWordName(String wordName) {
            this.wordName = wordName;
        }

        public int getStructType() {
            return structType;
        }

        public void setStructType(int structType) {
            this.structType = structType;
        }

        public int getStrokeCount() {
            return strokeCount;
        }

        public void setStrokeCount(int strokeCount) {
            this.strokeCount = strokeCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStructureName() {
            return structureName;
        }

        public void setStructureName(String structureName) {
            this.structureName = structureName;
        }

        public String getRadicals() {
            // Null becomes an empty string; every other getter in this class returns its field
            // unchanged.
            return radicals==null?"":radicals;
        }

        public void setRadicals(String radicals) {
            this.radicals = radicals;
        }
    }

    /**
     * One pronunciation entry, a separate type from WordDetailModel2.WordToneBean despite the
     * matching name; here vowel, consonant and compoundVowel are untyped Objects while
     * overallVowel is a String.
     */
    public static class WordToneBean extends ZbbBaseModel {

        private int multitoneId;
        private String wordUnicode;
        private String wholeSyllable;
        private String overallVowel;
        private Object vowel;
        private Object consonant;
        private int wholeType;
        /**
         * Plain int, so a missing tone reads as 0.
         */
        private int tone;
        /**
         * Kept as a String rather than a number, so any numeric use needs parsing.
         */
        private String frequency;
        private Object compoundVowel;

        public String getWordUnicode() {
            return wordUnicode;
        }

        public void setWordUnicode(String wordUnicode) {
            this.wordUnicode = wordUnicode;
        }

        public Object getConsonant() {
            return consonant;
        }

        public void setConsonant(Object consonant) {
            this.consonant = consonant;
        }

        public Object getVowel() {
            return vowel;
        }

        public void setVowel(Object vowel) {
            this.vowel = vowel;
        }

        public int getMultitoneId() {
            return multitoneId;
        }

        public void setMultitoneId(int multitoneId) {
            this.multitoneId = multitoneId;
        }

        public String getWholeSyllable() {
            return wholeSyllable;
        }

        public void setWholeSyllable(String wholeSyllable) {
            this.wholeSyllable = wholeSyllable;
        }

        public int getWholeType() {
            return wholeType;
        }

        public void setWholeType(int wholeType) {
            this.wholeType = wholeType;
        }

        public int getTone() {
            return tone;
        }

        public void setTone(int tone) {
            this.tone = tone;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getOverallVowel() {
            return overallVowel;
        }

        public void setOverallVowel(String overallVowel) {
            this.overallVowel = overallVowel;
        }

        public Object getCompoundVowel() {
            return compoundVowel;
        }

        public void setCompoundVowel(Object compoundVowel) {
            this.compoundVowel = compoundVowel;
        }
    }

    /**
     * One stroke of the character; list order is whatever the reply holds, since nothing here
     * sorts by strokeSeq.
     */
    public static class WordStrokeBean extends ZbbBaseModel{

        private int strokeSeq;
        private String strokeTypeSign;

        public String getStrokeTypeSign() {
            return strokeTypeSign;
        }

        public void setStrokeTypeSign(String strokeTypeSign) {
            this.strokeTypeSign = strokeTypeSign;
        }

        public int getStrokeSeq() {
            return strokeSeq;
        }

        public void setStrokeSeq(int strokeSeq) {
            this.strokeSeq = strokeSeq;
        }
    }
}
