package com.ixletor.app.app.bean.comment;

/**
 * 专辑评论
 */
public class AlbumComments {
}
