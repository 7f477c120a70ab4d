/*
 * Binds notification items to the item_notify row layout, showing the item's name rendered as HTML
 * in the title and its toString output rendered as HTML in the subtitle.
 */
package lordetor.esmile.supervisor.ui.home;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lordetor.esmile.supervisor.R;
import lordetor.esmile.supervisor.data.model.ResponeNotify;

public class NotifyAdapter extends BaseQuickAdapter<ResponeNotify.DataBean, BaseViewHolder> {

    public NotifyAdapter() {
        // Starts with no data; callers supply the items through setNewData.
        super(R.layout.item_notify, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponeNotify.DataBean item) {
        helper.setText(R.id.tvTitle, Html.fromHtml(item.getName()))
                .setText(R.id.tvSubTitle,
                        Html.fromHtml(item.toString()));
    }
}
