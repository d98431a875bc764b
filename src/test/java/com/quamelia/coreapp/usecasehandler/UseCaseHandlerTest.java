/*
 * Checks that UseCaseHandler runs a use case away from the main thread but delivers its answer on
 * the main looper. The use case doubles 21. The test waits on a latch for that background run and
 * sees no answer yet. It then drains the main looper and finds 42, delivered on the main thread.
 */
package com.quamelia.coreapp.usecasehandler;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UseCaseHandlerTest {

    /**
     * One class serves as both request and response, so the use case can hand the doubled number
     * straight back.
     */
    static class Values implements UseCase.RequestValues, UseCase.ResponseValue {
        final int number;

        Values(int number) {
            this.number = number;
        }
    }

    @Test
    public void aUseCaseRunsOffTheMainThreadAndAnswersOnIt() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        // Arrays let the anonymous classes record values from other threads, since captured locals
        // must stay final.
        final Thread[] threads = new Thread[2];
        final Values[] answer = new Values[1];
        UseCase<Values, Values> doubling = new UseCase<Values, Values>() {
            @Override
            protected void executeUseCase(Values requestValues) {
                threads[0] = Thread.currentThread();
                getUseCaseCallback().onSuccess(new Values(requestValues.number * 2));
                // Counted down only after onSuccess, so once the await returns, the answer has
                // already been handed to the handler.
                ran.countDown();
            }
        };

        UseCaseHandler.getInstance().execute(doubling, new Values(21), new UseCase.UseCaseCallback<Values>() {
            @Override
            public void onSuccess(Values response) {
                threads[1] = Thread.currentThread();
                answer[0] = response;
            }

            @Override
            public void onError() {
            }
        });

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Still null because the answer waits on the main looper, which has not run yet; idle() on
        // the next line delivers it.
        assertNull(answer[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, answer[0].number);
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }
}
