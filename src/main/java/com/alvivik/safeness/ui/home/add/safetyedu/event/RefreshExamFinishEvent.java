package com.alvivik.safeness.ui.home.add.safetyedu.event;

/**
 * 考试结束，通知专项列表刷新。没有字段。
 */
public class RefreshExamFinishEvent {
}
