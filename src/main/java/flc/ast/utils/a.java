package flc.ast.utils;

import java.util.List;

import stark.common.bean.StkResourceBean;

/** Hands the video list from the classified list to the video pager. */
public enum a {
    INSTANCE;

    public List<StkResourceBean> a;
}
