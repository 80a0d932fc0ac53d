package com.uc108.collection.wechatpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.uc108.mobile.gamecenter.wxapi.WXPayPreviousActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {
	/**
	 * Records the activities started and broadcasts sent during each test.
	 */
	final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

	ActivityController<WeChatPayActivity> pay() {
		Intent order = new Intent();
		// Each extra holds its own key as its value, so any field set from it shows where it came
		// from.
		for (String key : "packageName appId partnerId prepayId packageValue nonceStr timeStamp sign".split(" "))
			order.putExtra(key, key);
		return Robolectric.buildActivity(WeChatPayActivity.class, order).create();
	}

	String broadcast() {
		// Reads the latest broadcast; a missing resultCode shows as 9.
		Intent sent = app.getBroadcastIntents().get(app.getBroadcastIntents().size() - 1);
		return sent.getAction() + " " + sent.getPackage() + " " + sent.getIntExtra("resultCode", 9) + " " + sent.getStringExtra("msg");
	}

	@Test
	public void orderReachesWeChatAndRestartCloses() throws Exception {
		ActivityController<WeChatPayActivity> pay = pay();
		PayReq req = (PayReq) shadowOf(pay.get()).getNextStartedActivity().getSerializableExtra("req");
		for (Field field : PayReq.class.getFields())
			assertEquals(field.getName(), field.get(req));
		assertFalse(pay.get().isFinishing());
		// Coming back from the background closes the screen.
		assertTrue(pay.start().stop().restart().get().isFinishing());
	}

	@Test
	public void missingWeChatBroadcastsFailure() {
		// With checks on, starting an activity that nothing handles throws, so the send fails as
		// if WeChat were absent.
		app.checkActivities(true);
		assertTrue(pay().get().isFinishing());
		// Reads as action, target package, resultCode, msg; the action and package both come from
		// the packageName extra.
		assertEquals("packageName.WeChatPay packageName -1 支付失败", broadcast());
	}

	@Test
	public void payAnswersAreBroadcast() {
		// Each case gives errCode, the expected resultCode and the expected msg; -2 maps to -4,
		// and -5 falls into the failure answer.
		for (String answer : new String[] { "0 0 支付成功", "-1 -1 支付失败", "-2 -4 支付取消", "-5 -1 支付失败" }) {
			BaseResp resp = new BaseResp(5);
			resp.errCode = Integer.parseInt(answer.split(" ")[0]);
			ActivityController<WXPayPreviousActivity> screen = Robolectric.buildActivity(WXPayPreviousActivity.class).create();
			// The answer arrives as a new intent to a screen that is already created.
			screen.newIntent(new Intent().putExtra("resp", resp));
			// A split limit of 2 keeps the resultCode and msg together.
			assertEquals("com.uc108.collection.WeChatPay com.uc108.collection " + answer.split(" ", 2)[1], broadcast());
			assertTrue(screen.get().isFinishing());
		}
	}

	@Test
	public void otherAnswerClosesWithoutBroadcast() {
		// A response of type 1 rather than 5 must close the screen without any broadcast.
		Intent answer = new Intent().putExtra("resp", new BaseResp(1));
		assertTrue(Robolectric.buildActivity(WXPayPreviousActivity.class, answer).create().get().isFinishing());
		assertTrue(app.getBroadcastIntents().isEmpty());
	}
}
