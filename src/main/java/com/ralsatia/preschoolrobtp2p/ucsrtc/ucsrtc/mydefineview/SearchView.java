/*
 * Lays out a back button and a one-line text field side by side and passes their events on to one
 * optional listener. Each forward checks for a null listener, so events that happen before
 * setSearchViewListener() is called are dropped.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Search box of the IM contact lists: typing refreshes suggestions, "search" searches, back cancels. */
public class SearchView extends LinearLayout {
    public interface SearchViewListener {
        void onRefreshAutoComplete(String text);

        void onSearch();

        void onCancel();
    }

    private final EditText input;
    private final Button back;
    private SearchViewListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new Button(context);
        back.setText("<");
        input = new EditText(context);
        // IME_ACTION_SEARCH shows a search key on the keyboard; pressing it reaches the editor
        // action listener below.
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setSingleLine(true);
        addView(back);
        // Width 0 with weight 1 lets the field fill the rest of the row beside the button.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        back.setOnClickListener(v -> {
            // Clearing the text fires the text watcher, so the listener gets a refresh with empty
            // text before onCancel.
            input.setText("");
            if (listener != null) listener.onCancel();
        });
        // A tap on the field also counts as a search.
        input.setOnClickListener(v -> {
            if (listener != null) listener.onSearch();
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.onSearch();
            // Returning true consumes every editor action, search or not, so the keyboard gets no
            // default handling.
            return true;
        });
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including text set from code.
                if (listener != null) listener.onRefreshAutoComplete(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setBtnBackVisibility(int visibility) {
        back.setVisibility(visibility);
    }
}
