/*
 * Shows one cooperating owner's details as read-only text. onCreate takes the ValueBean serialized
 * into the launching intent. It fills each TextView with a label string followed by a field of the
 * bean or of its ownervo, each passed through CommonHelper.replaceEmpty.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.fragment.CooperationOwnerFragment;
import com.altenor.company.response.CompanyappCircleCirCirclesResponse;
import com.altenor.company.util.CommonHelper;

/**
 * 合作车主详情，只读显示传入的 ownerVo
 */
public class OwnerDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_detail);
        setTitle(R.string.owner_detail);
        // The extra must be present, because a missing one gives null here and the next line then
        // throws. ownervo must also be non-null, since the address, scope, contact and phone lines
        // read from it.
        CompanyappCircleCirCirclesResponse.ValueBean bean = (CompanyappCircleCirCirclesResponse.ValueBean) getIntent().getSerializableExtra(CooperationOwnerFragment.EXTRA_OWNER);
        CompanyappCircleCirCirclesResponse.ValueBean.OwnervoBean ownerVo = bean.ownervo;
        setText(R.id.tv_company, CommonHelper.replaceEmpty(bean.companyname));
        // City and address are joined directly after the label, with no separator between them.
        setText(R.id.tv_company_address, getString(R.string.comp_address_) + CommonHelper.replaceEmpty(ownerVo.cityname) + CommonHelper.replaceEmpty(ownerVo.address));
        setText(R.id.tv_scope, getString(R.string.scope_) + CommonHelper.replaceEmpty(ownerVo.mainbusiness));
        setText(R.id.tv_linkman, getString(R.string.linkman_) + CommonHelper.replaceEmpty(ownerVo.contacts));
        setText(R.id.tv_link_phone, getString(R.string.linkphone_) + CommonHelper.replaceEmpty(ownerVo.phone));
        setText(R.id.tv_telephone, getString(R.string.owner_telephone_) + CommonHelper.replaceEmpty(ownerVo.telephone));
        setText(R.id.tv_state, getString(R.string.owner_circle_state_) + CommonHelper.replaceEmpty(bean.invitationstatev));
        setText(R.id.tv_add_time, getString(R.string.owner_add_time_) + CommonHelper.replaceEmpty(bean.addtime));
    }

    /**
     * Each id must name a TextView in activity_owner_detail, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
