/*
 * An EditText that inserts spaces into its content as the user types and reports the spaced text
 * to a listener. onTextChanged works out where the cursor should land. When a deletion removed
 * only a space, it also removes the character before that space. afterTextChanged then rebuilds
 * the spaced string with StringUtils.addSpaces, rewrites the field if it changed, restores the
 * cursor and notifies textChangeListener. rawText carries the last spaced text from one edit to
 * the next.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.allelia.yuekao.util.StringUtils;

public class SpaceEditText extends AppCompatEditText {
    /**
     * The spaced text set by the last afterTextChanged; a deletion is compared against it to
     * detect a removed space.
     */
    public String rawText;
    /**
     * Worked out in onTextChanged and applied in afterTextChanged, after setText has moved the
     * cursor.
     */
    public int cursorPos;
    public TextChangeListener textChangeListener;

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public SpaceEditText(Context context) {
        super(context);
        initWatcher();
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWatcher();
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWatcher();
    }

    private void initWatcher() {
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A multi-character insertion at position 0 while the cursor is at 0 skips cursor
                // tracking entirely.
                if(start == 0 && count>1 && getSelectionStart()==0){
                    return;
                }
                String original = StringUtils.getTextWithoutSpaces(SpaceEditText.this);
                if(TextUtils.isEmpty(original)){
                    return;
                }
                if(before>0&&count==0){
                    cursorPos=start;
                    if(TextUtils.isEmpty(rawText)){
                        return;
                    }
                    // If the text without spaces is unchanged, only a space was deleted. For
                    // example, with rawText "1234 5" and the space at 4 deleted, start is 4, so
                    // index 3 is removed, giving "123 5" with the cursor at 3. That setText runs
                    // this watcher again.
                    if(original.equals(rawText.replaceAll(" ", ""))){
                        StringBuilder stringBuilder=new StringBuilder(rawText);
                        stringBuilder.deleteCharAt(start-1);
                        cursorPos=start-1;
                        setText(stringBuilder.toString());
                    }
                }
                else if((start+count)%5==0){
                    cursorPos=start+count+1;
                }
                else {
                    cursorPos=start+count;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the field's current content, which may already contain spaces.
                String textWithoutSpace = getText().toString();
                if(TextUtils.isEmpty(textWithoutSpace)){

                    if(textChangeListener!=null){
                        textChangeListener.onTextChanged2("");
                    }
                    return;
                }
                //加入空格之后的值
                String textWithSpace = StringUtils.addSpaces(textWithoutSpace);

                //这就是加入空格之后的值
                rawText=textWithSpace;
                // setText runs this watcher again, so the field is rewritten only when the spaced
                // form differs from what is already shown.
                if(!textWithSpace.equals(textWithoutSpace)){
                    setText(textWithSpace);
                    //判断光标有没有越界
                    int pos=cursorPos>textWithSpace.length()?textWithSpace.length():cursorPos;
                    setSelection(pos);
                }
                if(textChangeListener!=null){
                    textChangeListener.onTextChanged2(textWithSpace);
                }
            }
        };
        addTextChangedListener(textWatcher);
    }


    //给EditText添加监听，监听其中的字符串有没有改变
    public interface TextChangeListener{
        /**
         * Receives the spaced text after each edit, or "" when the field has been emptied.
         */
        public void onTextChanged2(String text);
    }

}
