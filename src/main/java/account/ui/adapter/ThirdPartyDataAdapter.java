/*
 * Lists third parties by name, with the linked account as the value that can be masked.
 */
package account.ui.adapter;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.ThirdParty;

import java.util.List;

/**
 * 详情页的第三方：显示第三方名称，账号全部显示或打码。
 */
public final class ThirdPartyDataAdapter extends MaskedDataAdapter<ThirdParty> {
    public ThirdPartyDataAdapter(List<ThirdParty> items, boolean masked) {
        // Rows use item_third_party_data, and tv_third_party is the title view.
        super(items, masked, R.layout.item_third_party_data, R.id.tv_third_party);
    }

    @Override
    protected String title(ThirdParty item) {
        return item.getThirdParty();
    }

    @Override
    protected String value(ThirdParty item) {
        return item.getAccount();
    }
}
