/*
 * Holds the parsed reply of queryWordDetail2, which maps the body directly onto this class. As a
 * result msg and code sit beside the character data: id, word type, interpretation, picture and
 * GIF addresses, definition block, pronunciation entries, strokes and word groups. The nested
 * WordDefBean, WordToneBean and WordStrokeBean define the definition and each list element, and
 * FontPingYingAdapter renders WordToneBean items. Every accessor returns or stores its field
 * unchanged, with no null defaults, so callers must handle null strings and lists themselves.
 */
package com.jallatec.zbb.ui.fontlibrary.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class WordDetailModel2 extends ZbbBaseModel {

    /**
     * An int that reads 0 until filled; WordDefBean.wordId holds the id as a String instead, so
     * comparing the two needs a conversion.
     */
    private int wordId;
    /**
     * Status fields of the reply itself, as there is no BaseResponseData wrapper around this
     * model.
     */
    private String msg;
    private int code;
    private Object wordPuzzles;
    /**
     * Plain int at this level while WordDefBean.wordType is a String; the two are separate fields
     * and nothing here keeps them in step.
     */
    private int wordType;
    /**
     * Typed as Object and returned as is, so it may be null or a non-String value; check its type
     * before treating it as text.
     */
    private Object interpretation;
    private String wordPic;
    private String wordPicGif;
    private WordDefBean wordDef;
    /**
     * Entries are this class's WordToneBean, the item type FontPingYingAdapter binds.
     */
    private List<WordToneBean> wordTone;
    private List<WordStrokeBean> wordStroke;
    private List<String> wordGroup;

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


    public String getWordPic() {
        return wordPic;
    }

    public void setWordPic(String wordPic) {
        this.wordPic = wordPic;
    }

    public Object getWordPuzzles() {
        return wordPuzzles;
    }

    public void setWordPuzzles(Object wordPuzzles) {
        this.wordPuzzles = wordPuzzles;
    }

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public Object getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(Object interpretation) {
        this.interpretation = interpretation;
    }

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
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
     * Definition block of the character; it keeps wordId and wordType as Strings and adds wordUrl
     * and an untyped writeEssentials.
     */
    public static class WordDefBean extends ZbbBaseModel {

        private String wordId;
        private String wordUnicode;
        private String wordName;
        private int structType;
        private int strokeCount;
        private String radicals;
        private int status;
        private String structureName;
        private String wordUrl;
        private String wordType;
        /**
         * Declared as Object, so its runtime type depends on what was stored; cast only after
         * checking.
         */
        private Object writeEssentials;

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

        public Object getWriteEssentials() {
            return writeEssentials;
        }

        public void setWriteEssentials(Object writeEssentials) {
            this.writeEssentials = writeEssentials;
        }

        public String getRadicals() {
            return radicals;
        }

        public void setRadicals(String radicals) {
            this.radicals = radicals;
        }

        public String getWithWord() {
            return withWord;
        }

        public void setWithWord(String withWord) {
            this.withWord = withWord;
        }

        public String getAntonym() {
            return antonym;
        }

        public void setAntonym(String antonym) {
            this.antonym = antonym;
        }

        public String getStructureName() {
            return structureName;
        }

        public void setStructureName(String structureName) {
            this.structureName = structureName;
        }

        public String getWordType() {
            return wordType;
        }

        public void setWordType(String wordType) {
            this.wordType = wordType;
        }

        public String getWordId() {
            return wordId;
        }

        public void setWordId(String wordId) {
            this.wordId = wordId;
        }

        public String getWordUrl() {
            return wordUrl;
        }

        public void setWordUrl(String wordUrl) {
            this.wordUrl = wordUrl;
        }

        /**
         * withWord and antonym are single Strings here, not lists; declaring the fields after the
         * accessors changes nothing, since field order does not affect access in Java.
         */
        private String withWord;
        private String antonym;

    }

    /**
     * One pronunciation entry, distinct from WordDetailModel.WordToneBean; here vowel and
     * consonant are Strings while overallVowel and compoundVowel are untyped Objects.
     */
    public static class WordToneBean extends ZbbBaseModel {

        private int multitoneId;
        private String wordUnicode;
        /**
         * The text FontPingYingAdapter puts into its tv_word_pinyin1 view.
         */
        private String wholeSyllable;
        private Object overallVowel;
        private String vowel;
        private String consonant;
        /**
         * wholeType and tone are ints, so missing values read as 0.
         */
        private int wholeType;
        private int tone;
        /**
         * Kept as a String, so numeric use needs parsing.
         */
        private String frequency;
        private Object compoundVowel;

        public String getWordUnicode() {
            return wordUnicode;
        }

        public void setWordUnicode(String wordUnicode) {
            this.wordUnicode = wordUnicode;
        }

        public String getConsonant() {
            return consonant;
        }

        public void setConsonant(String consonant) {
            this.consonant = consonant;
        }

        public String getVowel() {
            return vowel;
        }

        public void setVowel(String vowel) {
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

        public Object getOverallVowel() {
            return overallVowel;
        }

        public void setOverallVowel(Object overallVowel) {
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
     * Does not extend ZbbBaseModel, unlike the other nested types here, so it has none of that
     * base class's members; list order is as received, since nothing sorts by strokeSeq.
     */
    public static class WordStrokeBean {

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
