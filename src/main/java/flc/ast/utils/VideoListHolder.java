package flc.ast.utils;

import java.util.List;

import stark.common.bean.StkResourceBean;

/** Hands the video list from the classified list to the video pager. */
public enum VideoListHolder {
    INSTANCE;

    public List<StkResourceBean> videoList;
}
