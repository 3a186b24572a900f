package com.alvodex.readera.bean.support;

//用于更新我的收藏列表
public class RefreshCollectionListEvent {
}
