package com.ixletor.app.app.event;

/**
 * Posted (tag "buyExams") after an exam paper was bought, so the paper list reloads.
 */
public class BuyExamPaperEvent {
}
