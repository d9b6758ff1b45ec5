package com.elvalio.logger.treessence.common;

import logging.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Throwable whose recorded trace starts after the AppLog frames, so the first frame is the code
 * that called the logger.
 */
public class StackTraceRecorder extends Throwable {

    public StackTraceRecorder(String message) {
        super(message);
    }

    @Override  // from class Throwable
    public Throwable fillInStackTrace() {
        // Must run first: it captures the frames that getStackTrace reads below.
        super.fillInStackTrace();

        List<StackTraceElement> keeperStream =
                Arrays.asList(getStackTrace());

        Class<?> currentSearchTarget =
                AppLog.class;

        List<StackTraceElement> recordedLines =
                new ArrayList<>();


        // If no frame belongs to AppLog, the first loop consumes everything and the trace is left
        // empty.
        Iterator<StackTraceElement> traceLine =
                keeperStream.iterator();

        boolean keeping = false;

        // skip every frame up to and including the first one of the logging class
        while (traceLine.hasNext() && ! keeping) {
            if (traceLine.next().getClassName().equals(currentSearchTarget.getName())) {
                keeping = true;
            }
        }

        // then skip any further consecutive frames of the logging class
        boolean skippedWhileCheckingLogWeaverClass = false;
        while (traceLine.hasNext()) {
            StackTraceElement traceElement = traceLine.next();
            // Once one frame is kept, every later frame is kept too, even AppLog ones. Example:
            // [X, AppLog, AppLog, Caller, AppLog] becomes [Caller, AppLog].
            if (skippedWhileCheckingLogWeaverClass ||
                    (!traceElement.getClassName().equals(currentSearchTarget.getName())) ) {

                recordedLines.add(traceElement);
                skippedWhileCheckingLogWeaverClass = true;
            }
        }

        StackTraceElement[] processedStack =          new StackTraceElement[recordedLines.size()];
        recordedLines.toArray(        processedStack);
        setStackTrace(processedStack);

        return this;
    }
}
