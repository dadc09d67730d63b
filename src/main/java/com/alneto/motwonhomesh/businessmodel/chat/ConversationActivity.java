/*
 * Opens a chat screen whose conversation type, target id and title all come from the launching
 * Intent's data URI, then enables the new-message icon in RongIM; the Intent must carry that URI.
 */
package com.alneto.motwonhomesh.businessmodel.chat;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {
    String rongId;
    private Conversation.ConversationType mConversationType;
    String groupName ="";

    @Override
    protected void initViews() {
        // The last path segment is upper-cased with Locale.US, so a path ending in "group" maps to
        // GROUP; a segment that names no type makes valueOf throw.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        rongId = getIntent().getData().getQueryParameter("targetId");
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            // Only for GROUP is the title also kept in groupName; either branch passes the "title"
            // query parameter, which is null when the URI lacks it.
            initTitle(true,true,groupName = getIntent().getData().getQueryParameter("title"));
        }else {
            initTitle(true,true,getIntent().getData().getQueryParameter("title"));
        }
        RongIM.getInstance().enableNewComingMessageIcon(true);
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_conversation;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void loadData() {

    }

}
