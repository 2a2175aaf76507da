/*
 * Holds one paper's questions in the order they are shown. Each Question carries its type code,
 * title, options, answer, analysis and collect flag. Option pairs a key with the content displayed
 * for it.
 */
package com.ixletor.app.app.bean.examination;

import java.util.ArrayList;

/**
 * 试卷详情: the paper's questions, one at a time on the exam screen.
 */
public class ExamsInfo {

    private ArrayList<Question> questions;

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public static class Question {
        private String id;
        /**
         * 1 单选题, 2 多选题, 3 判断题
         */
        private String type;
        private String title;
        /**
         * Empty for a question answered in words; answer then holds the text.
         */
        private ArrayList<Option> options;
        private String answer;
        private String analysis;
        /**
         * is_collect is the one field with a setter, so the collected state can be changed on an
         * already loaded question.
         */
        private int is_collect;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<Option> getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }

    public static class Option {
        private String key;
        private String content;

        public String getKey() {
            return key;
        }

        public String getContent() {
            return content;
        }
    }
}
