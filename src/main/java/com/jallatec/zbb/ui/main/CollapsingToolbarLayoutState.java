package com.jallatec.zbb.ui.main;

public enum  CollapsingToolbarLayoutState{
    EXPANDED,//展开状态
    COLLAPSED,//折叠状态
    INTERNEDIATE//中间状态
}
