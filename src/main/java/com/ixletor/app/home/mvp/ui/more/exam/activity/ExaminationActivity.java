/*
 * Runs a paper's questions one at a time. init reads the paper and mode, builds the header and
 * footer holders and requests the questions. Once they arrive, index is set to 0 and showQuestion
 * redraws the header, the footer and the options for the question at index. next and last move
 * index within the list. choose stores the current question's answer in myAnswers and posts it,
 * and collect posts a toggle whose reply updates the question. The footer holder receives this
 * activity, so it can reach these public methods; every request goes through ReplyCallback, which
 * parses the reply and hides the progress dialog at the end.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixletor.app.R;
import com.ixletor.app.app.bean.examination.ExamReply;
import com.ixletor.app.app.bean.examination.ExamsInfo;
import com.ixletor.app.app.utils.Utils;
import com.ixletor.app.home.mvp.ui.more.exam.view_holder.ExaminationFooterViewHolder;
import com.ixletor.app.home.mvp.ui.more.exam.view_holder.ExaminationHeaderViewHolder;
import com.ixletor.app.newmvp.base.BaseActivity;
import com.ixletor.app.newmvp.http.ZYConsts;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 答题: the questions of the "examBean" paper one at a time ("mode" 2 is an exam after the face
 * check, else practice). A chosen option is sent to the server at once; the answer and analysis
 * show on demand; a question can be collected.
 */
public class ExaminationActivity extends BaseActivity {

    /**
     * Read from the intent in init; its id goes with every request.
     */
    private Data paper;
    /**
     * Defaults to 1 when the intent has no mode, and is sent to the server as given.
     */
    private int mode;
    /**
     * Starts empty, so getQuestion returns null before loading; it is replaced as a whole by the
     * server's list.
     */
    private ArrayList<ExamsInfo.Question> questions = new ArrayList<>();
    /**
     * The chosen option key of each question, by its index.
     */
    private HashMap<Integer, String> myAnswers = new HashMap<>();
    /**
     * Index of the shown question. next and last keep it within the list, and it is reset to 0 on
     * load.
     */
    private int index;
    private ExaminationHeaderViewHolder header;
    private ExaminationFooterViewHolder footer;
    private LinearLayout options;

    @Override
    public int getLayoutID() {
        return R.layout.activity_examination;
    }

    @Override
    public void init() {
        paper = (Data) getIntent().getSerializableExtra("examBean");
        mode = getIntent().getIntExtra("mode", 1);
        // The intent must carry examBean; with no paper this line throws.
        setTitle(paper.getExams_paper_title());
        View root = getWindow().getDecorView();
        header = new ExaminationHeaderViewHolder(root);
        footer = new ExaminationFooterViewHolder(root, this);
        options = findViewById(R.id.examination_options);
        getExamsInfo();
    }

    private void getExamsInfo() {
        // The dialog is hidden in ReplyCallback.onFinish when the request ends.
        mLoadingProgress.show();
        OkGo.<ExamReply<ExamsInfo>>post(ZYConsts.API_URL + "/service/exams.getExamsInfo")
                .tag(this)
                .params("paper_id", String.valueOf(paper.getExams_paper_id()))
                .params("mode", mode)
                .headers("oauth-token", Utils.getNewAouthToken())
                .execute(new ReplyCallback<ExamsInfo>(new TypeToken<ExamReply<ExamsInfo>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ExamReply<ExamsInfo>> response) {
                        ExamReply<ExamsInfo> reply = response.body();
                        // An error code, no data or an empty list leaves the screen without a
                        // question. The toast shows the server's msg for an error code and 暂无试题
                        // otherwise.
                        if (reply.getCode() != 1 || reply.getData() == null || reply.getData().getQuestions() == null
                                || reply.getData().getQuestions().isEmpty()) {
                            Toast.makeText(mContext, reply.getCode() != 1 ? reply.getMsg() : "暂无试题", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // index is reset before the first draw, so it points inside the new list.
                        questions = reply.getData().getQuestions();
                        index = 0;
                        showQuestion();
                    }
                });
    }

    private void showQuestion() {
        ExamsInfo.Question question = getQuestion();
        header.setData(index, questions.size(), question);
        footer.setData(question);
        showOptions();
    }

    private void showOptions() {
        // The options are rebuilt on every call, so the highlight always follows myAnswers for the
        // current index.
        options.removeAllViews();
        ExamsInfo.Question question = getQuestion();
        // A question without options shows an empty area.
        if (question.getOptions() == null) {
            return;
        }
        for (final ExamsInfo.Option option : question.getOptions()) {
            TextView view = new TextView(this);
            view.setText(option.getKey() + ". " + option.getContent());
            view.setTextSize(15);
            view.setPadding(30, 25, 30, 25);
            // An option is highlighted when its key occurs in the saved answer; a saved AC
            // highlights both A and C.
            view.setBackgroundColor(getMyAnswer() != null && getMyAnswer().contains(option.getKey()) ? Color.parseColor("#D6E9FC") : Color.WHITE);
            // The lambda captures this row's option, so each row always sends its own key.
            view.setOnClickListener(v -> choose(option.getKey()));
            options.addView(view);
        }
    }

    /**
     * A multiple choice question (type 2) toggles the key in its answer, kept in key order; any
     * other question takes the one key.
     */
    private void choose(String key) {
        String answer = key;
        String mine = getMyAnswer();
        // For a multiple-choice question the answer is rebuilt in option order by keeping each key
        // whose clicked state differs from its chosen state. With AC saved, clicking B gives ABC
        // and clicking A gives C; clicking the only chosen key leaves an empty answer. With
        // nothing saved yet, the clicked key is used alone.
        if ("2".equals(getQuestion().getType()) && mine != null) {
            answer = "";
            for (ExamsInfo.Option option : getQuestion().getOptions()) {
                if (option.getKey().equals(key) != mine.contains(option.getKey())) {
                    answer += option.getKey();
                }
            }
        }
        // The answer is saved and drawn before the request goes out, so the screen does not wait
        // for the server. A reply with another code only toasts its msg, and the local answer
        // stays.
        myAnswers.put(index, answer);
        showOptions();
        footer.updateAnswer(getQuestion(), answer);
        // Every click posts the full current answer, so toggling options in a multiple-choice
        // question sends one request per click.
        OkGo.<ExamReply<Object>>post(ZYConsts.API_URL + "/service/exams.submitAnswer")
                .tag(this)
                .params("paper_id", String.valueOf(paper.getExams_paper_id()))
                .params("question_id", getQuestion().getId())
                .params("answer", answer)
                .headers("oauth-token", Utils.getNewAouthToken())
                .execute(new ReplyCallback<Object>(new TypeToken<ExamReply<Object>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ExamReply<Object>> response) {
                        if (response.body().getCode() != 1) {
                            Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The server toggles the collection; the label follows its answer (data.is_collect).
     */
    public void collect() {
        // The question object is captured, so the reply updates the question it was sent for even
        // after the user has moved on.
        final ExamsInfo.Question question = getQuestion();
        OkGo.<ExamReply<ExamsInfo.Question>>post(ZYConsts.API_URL + "/service/exams.collectQuestion")
                .tag(this)
                .params("question_id", question.getId())
                .params("paper_id", String.valueOf(paper.getExams_paper_id()))
                .headers("oauth-token", Utils.getNewAouthToken())
                .execute(new ReplyCallback<ExamsInfo.Question>(new TypeToken<ExamReply<ExamsInfo.Question>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ExamReply<ExamsInfo.Question>> response) {
                        if (response.body().getCode() == 1) {
                            question.setIs_collect(response.body().getData().getIs_collect());
                            // The footer is redrawn only if that same question is still on screen.
                            if (question == getQuestion()) {
                                footer.showCollect(question);
                            }
                        }
                        // The server's msg is shown after both success and failure.
                        Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void next() {
        // At the last question, and also while the list is empty, this stops with a toast instead
        // of moving past the end.
        if (index >= questions.size() - 1) {
            Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
            return;
        }
        index++;
        showQuestion();
    }

    public void last() {
        // At the first question this stops with a toast instead of going below 0.
        if (index <= 0) {
            Toast.makeText(this, "已经是第一题了", Toast.LENGTH_SHORT).show();
            return;
        }
        index--;
        showQuestion();
    }

    /**
     * The question shown, null until the paper's questions have come.
     */
    public ExamsInfo.Question getQuestion() {
        return questions.isEmpty() ? null : questions.get(index);
    }

    public String getMyAnswer() {
        // Null when nothing has been chosen for the current index; choose then takes the clicked
        // key alone.
        return myAnswers.get(index);
    }

    /**
     * Parses the reply of an exam endpoint; a failed request only hides the loading.
     */
    private abstract class ReplyCallback<T> extends AbsCallback<ExamReply<T>> {
        /**
         * The full generic type comes from a TypeToken at each call site, because T is erased and
         * Gson needs the real type to parse data.
         */
        private final Type type;

        ReplyCallback(Type type) {
            this.type = type;
        }

        @Override
        public ExamReply<T> convertResponse(okhttp3.Response response) throws Throwable {
            // The whole body is mapped, code and msg included, so each onSuccess checks code
            // itself.
            return new Gson().fromJson(response.body().string(), type);
        }

        /**
         * onFinish runs after success and after error, so every exam request ends by hiding the
         * progress dialog, including choose and collect, which never show it.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            mLoadingProgress.hide();
        }
    }
}
