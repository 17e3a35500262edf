/*
 * Search bar made of an optional back button, an edit field and an optional cancel button, set up
 * from XML and then wired to callbacks. Text edits and the keyboard's search key both report
 * through OnSearchChange, and a field that becomes empty reports through OnSearchDelete. When
 * input is switched off, a tap on the field reports through OnSearchClick instead. The listeners
 * are installed once during inflation and read the callback fields at event time, so the setters
 * can be called in any order afterwards.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

import java.util.Objects;

public class SearchView extends FrameLayout {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Stays null until setOnSearchCallBack is called; while it is null, neither typing nor the
     * search key reports anything.
     */
    private OnSearchChange onSearchChange;
    private ImageView searchBack;
    private TextView searchCancel;
    private ClearEditText searchEdit;

    /***
     * initView 初始化
     * @param context Context
     * @param attrs AttributeSet
     */
    private void initView(Context context, AttributeSet attrs){

        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true);
        searchBack=findViewById(R.id.widget_search_back);
        searchEdit=findViewById(R.id.widget_search_edit);
        searchCancel=findViewById(R.id.widget_search_cancel);

        LinearLayout layout=findViewById(R.id.widget_search_bg);
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySearchView, 0, 0);
        String hint_text=typedArray.getString(R.styleable.MySearchView_sv_hint);
        searchEdit.setHint(hint_text);

        boolean isBack=typedArray.getBoolean(R.styleable.MySearchView_sv_is_back,false);
        boolean isCancel=typedArray.getBoolean(R.styleable.MySearchView_sv_is_cancel,false);
        int bg_id = typedArray.getResourceId(R.styleable.MySearchView_sv_bg,0);
        // The attributes can only show the back and cancel views; when they are false, the
        // layout's own visibility stays. showCancelView can hide or show cancel later.
        if(isBack)
            searchBack.setVisibility(VISIBLE);

        if(isCancel)
            searchCancel.setVisibility(VISIBLE);

        // A zero bg_id means sv_bg is absent, so the layout's background stays.
        if(bg_id>0)
            layout.setBackgroundResource(bg_id);

        setTextChange();

        // Taps are forwarded only while input is off: once setCanInput(false) removes focus, a tap
        // lands here as a click, so the bar behaves as a button.
        searchEdit.setOnClickListener(v -> {
            if(!isCanInput&&onSearchClick!=null)
                onSearchClick.onClick();
        });
    }

    /***
     * setTextChange 设置内容变化监听
     */
    private void setTextChange(){
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Runs after every edit. Non-empty text goes untrimmed to onSearch on each
                // keystroke, so typing "ab" calls it with "a" and then "ab". A field that becomes
                // empty calls onDelete. The two callbacks are checked independently.
                if(onSearchChange!=null) {
                    if (edit.toString().length() > 0)
                        onSearchChange.onSearch(edit.toString());
                }
                if(onSearchDelete!=null){
                    if(edit.toString().length()==0)
                        onSearchDelete.onDelete();
                }
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // IME_NULL covers the Enter key. The search runs when onSearchChange is set and the
            // action is a search action or comes with a KeyEvent. The text is trimmed here, unlike
            // in the watcher.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_NULL) {
                if((event!=null||actionId == EditorInfo.IME_ACTION_SEARCH)&&null!=onSearchChange) {
                    onSearchChange.onSearch(Objects.requireNonNull(searchEdit.getText()).toString().trim());
                    handled = true;
                }
            }
            return handled;
        });
    }

    public ClearEditText getEditView(){
        return searchEdit;
    }

    /***
     * getText 获取文本
     * @return String
     */
    public String getText(){
        // Returns an empty string, never null, when the editable is missing.
        if(searchEdit.getText()==null)
            return "";
        return searchEdit.getText().toString();
    }

    /**
     * Package-private and true by default; the click listener in initView reads it to decide
     * whether taps are forwarded.
     */
    boolean isCanInput=true;
    /***
     * setCanInput 设置是否可输入
     * @param canInput boolean
     */
    public void setCanInput(boolean canInput){
        // Switches the caret and both focus flags together; with focus off, the field takes no
        // keyboard input and taps reach its click listener.
        this.isCanInput=canInput;
        searchEdit.setCursorVisible(canInput);
        searchEdit.setFocusable(canInput);
        searchEdit.setFocusableInTouchMode(canInput);
    }

    /***
     * setHint 设置提示文字
     * @param text String
     */
    public void setHint(String text){
        searchEdit.setHint(text);
    }

    /***
     * setSearchBack 点击回退按钮监听
     * @param listener OnClickListener
     * @return SearchView
     */
    public SearchView setSearchBack(OnClickListener listener){
        searchBack.setOnClickListener(listener);
        return this;
    }

    /***
     * setSearchCancel 点击取消按钮
     * @param listener OnClickListener
     * @return SearchView
     */
    public SearchView setSearchCancel(OnClickListener listener){
        searchCancel.setOnClickListener(listener);
        return this;
    }

    /***
     * showCancelView 显示取消按钮
     * @param isShow boolean
     */
    public void showCancelView(boolean isShow){
        // Uses GONE, so a hidden cancel button takes no space.
        searchCancel.setVisibility(isShow?VISIBLE:GONE);
    }

    /***
     * OnSearchChange
     * 搜索内容变更
     */
    public interface OnSearchChange{
        void onSearch(String content);
    }

    /***
     * OnSearchClick
     * 点击搜索栏回调接口
     */
    public interface OnSearchClick{
        void onClick();
    }
    /**
     * Set through setOnClickCallBack and used only while input is off.
     */
    private OnSearchClick onSearchClick;

    /***
     * setOnClickCallBack 设置点击回调
     * @param onSearchClick OnSearchClick
     * @return SearchView
     */
    public SearchView setOnClickCallBack(OnSearchClick onSearchClick){
        this.onSearchClick=onSearchClick;
        return this;
    }

    /***
     * setOnSearchCallBack 设置搜索回调
     * @param onSearchChange OnSearchChange
     * @return SearchView
     */
    public SearchView setOnSearchCallBack(OnSearchChange onSearchChange){
        this.onSearchChange=onSearchChange;
        return this;
    }

    /***
     * OnSearchDelete
     * 搜索内容清空
     */
    public interface OnSearchDelete{
        void onDelete();
    }

    /**
     * Set through setOnDeleteCallBack; it is called whenever an edit leaves the text empty.
     */
    private OnSearchDelete onSearchDelete;

    /***
     * setOnDeleteCallBack 设置清除搜索回调事件
     * @param onSearchDelete OnSearchDelete
     * @return SearchView
     */
    public SearchView setOnDeleteCallBack(OnSearchDelete onSearchDelete){
        this.onSearchDelete=onSearchDelete;
        return this;
    }
}
