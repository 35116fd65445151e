package flc.ast.utils;

import java.util.List;

import stark.common.bean.StkResourceBean;

/** Hands an icon list to QueryIconActivity. */
public enum IconListHolder {
    INSTANCE;

    public List<StkResourceBean> iconList;
}
