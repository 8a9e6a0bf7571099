/*
 * Checks how YBLog turns the game's log calls into Zeus analytics events, read from the lines
 * ZeusAnalytics logs under its tag and, in some tests, from SDKWrapper's lines. Every test uses
 * the one shared YBLog from instance(context), so calls within a test run in sequence on the same
 * state. sent() both collects and clears, so each assertion sees only what the calls since the
 * previous one produced.
 */
package log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YBLogTest {

    private YBLog log;

    @Before
    public void setUp() {
        log = YBLog.instance(RuntimeEnvironment.getApplication());
    }

    /** What reached Zeus analytics since the last call, in order. */
    private static List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZeusAnalytics")) {
            sent.add(item.msg);
        }
        // This clears every tag, not only ZeusAnalytics, so a test that checks SDKWrapper lines
        // must read them before calling sent().
        ShadowLog.clear();
        return sent;
    }

    /**
     * The first element is the event name; the second, when present, is a JSON string.
     */
    private List<String> event(String... arr) {
        log.onEvent(arr);
        return sent();
    }

    private static List<String> list(String... sent) {
        return Arrays.asList(sent);
    }

    @Test
    public void instanceIsMadeOnce() {
        // Drops the singleton. instance() with no context then gives null until instance(context)
        // makes one, and both forms return that object from then on.
        ReflectionHelpers.setStaticField(YBLog.class, "_ins_", null);
        assertNull(YBLog.instance());
        YBLog made = YBLog.instance(RuntimeEnvironment.getApplication());
        assertNotNull(made);
        assertSame(made, YBLog.instance());
        assertSame(made, YBLog.instance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void chargeSuccess() {
        log.onChargeSuccess(new String[]{"gold_10"});
        assertEquals(list("customEvent pay_success {params=gold_10}"), sent());
        // gold_10 sends only pay_success with the product id as params, while vip_permit_30 also
        // sends event_6.
        log.onChargeSuccess(new String[]{"vip_permit_30"});
        assertEquals(list("customEvent pay_success {params=vip_permit_30}", "customEvent event_6"), sent());
    }

    @Test
    public void levelUpAndItsMilestones() {
        // Level 5 sends the level twice, then event_2. Levels 4 and 6 put event_1 and event_3
        // third. Level 7 sends only the two level lines, and get(2) needs a third line.
        log.onLevelUp("5");
        assertEquals(list("onUserLv 5", "onUnlockLevel 5", "customEvent event_2"), sent());
        log.onLevelUp("4");
        assertEquals("customEvent event_1", sent().get(2));
        log.onLevelUp("6");
        assertEquals("customEvent event_3", sent().get(2));
        log.onLevelUp("7");
        assertEquals(2, sent().size());
    }

    @Test
    public void guideSteps() {
        // The number after "guideg" is the group and the part after "_" is the step. A group's
        // start comes before the first step sent here, and later steps send only their own start
        // and end. guideg7 is expected as step 0 with no group line, a non-numeric group sends
        // nothing, and GUIDE_FINISH reads its step from the id after "g".
        assertEquals(list("startNewUserGuide 3", "startNewUserGuide 1", "endNewUserGuide 1"), event("guideg3_1"));
        assertEquals(list("startNewUserGuide 2", "endNewUserGuide 2"), event("guideg3_2"));
        assertEquals(list("startNewUserGuide 12000", "startNewUserGuide 0", "endNewUserGuide 0"), event("guideg12000_0"));
        assertEquals(list("startNewUserGuide 1", "endNewUserGuide 1"), event("guideg12000_1"));
        assertEquals(list("startNewUserGuide 0", "endNewUserGuide 0"), event("guideg7"));
        assertEquals(list(), event("guidegx_1"));
        assertEquals(list("endNewUserGuide 15"), event("GUIDE_FINISH", "{\"id\":\"g15\"}"));
        assertEquals(list(), event("GUIDE_FINISH", "{}"));
    }

    @Test
    public void namedEvents() {
        // scene_map adds show=1, fesact passes act through, RV_show becomes reward_complete, lvlup
        // becomes a propsGet of its entries, TaskGupBegin starts level gup, and ecoFinishRoom
        // needs n. An unlisted name such as open_shop is sent bare, without its JSON.
        assertEquals(list("customEvent scene_map {show=1}"), event("scene_map", "{}"));
        assertEquals(list("customEvent fesact {act=7}"), event("fesact", "{\"act\":7}"));
        assertEquals(list("customEvent reward_complete"), event("RV_show", "{}"));
        assertEquals(list("propsGet lvlup lvlup [PropsInfo{propsId=coin, propsNum=5, beforeNum=0, afterNum=0}]"),
                event("lvlup", "{\"coin\":5}"));
        assertEquals(list("onLevelStart 12 game"), event("TaskGupBegin", "{\"gup\":\"12\"}"));
        assertEquals(list("customEvent finish_room_3"), event("ecoFinishRoom", "{\"n\":3}"));
        assertEquals(list(), event("ecoFinishRoom", "{}"));
        assertEquals(list("customEvent open_shop"), event("open_shop", "{\"a\":1}"));
    }

    @Test
    public void levelEndLogsItsTimeNotBelowZero() {
        // A tm of -5 is logged as 0 and 40 is kept; the analytics line carries only gup.
        log.onEvent(new String[]{"TaskGupEnd", "{\"gup\":\"12\",\"tm\":\"-5\"}"});
        log.onEvent(new String[]{"TaskGupEnd", "{\"gup\":\"12\",\"tm\":\"40\"}"});
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("SDKWrapper");
        assertEquals("YBLog.onLevelFinish:gup:12 tm:0", lines.get(0).msg);
        assertEquals("YBLog.onLevelFinish:gup:12 tm:40", lines.get(1).msg);
        assertEquals(list("onLevelFinish 12", "onLevelFinish 12"), sent());
    }

    @Test
    public void splitEvents() {
        // Most names split at the first underscore into event and params, for example
        // dlg_dialog_shop becomes dlg with params=dialog_shop. pay_ sends pay_click,
        // pay_failed_gold stays whole, predownload_3_pack names its key pack, and buyBox, which
        // has no underscore, uses itself as params.
        assertEquals(list("customEvent pay_click {params=gold_10}"), event("pay_gold_10", "{}"));
        assertEquals(list("customEvent pay_failed_gold"), event("pay_failed_gold", "{}"));
        assertEquals(list("customEvent predownload {pack=3}"), event("predownload_3_pack", "{}"));
        assertEquals(list("customEvent predownload {params=3}"), event("predownload_3", "{}"));
        assertEquals(list("customEvent dlg {params=dialog_shop}"), event("dlg_dialog_shop", "{}"));
        assertEquals(list("customEvent buyBox {params=buyBox}"), event("buyBox", "{}"));
        assertEquals(list("customEvent missionComplete {params=2}"), event("missionComplete_2", "{}"));
    }

    @Test
    public void loginAndMissions() {
        // "12g3" is read as level 12. Completion sends missionComplete with 12 appended, then
        // finishes that level.
        log.onLogin(new String[]{});
        assertEquals(list("startPlayingGame"), sent());
        log.onMissionBegin(new String[]{"12g3"});
        assertEquals(list("onLevelStart 12 game"), sent());
        log.onMissionCompleted(new String[]{"12g3"});
        assertEquals(list("customEvent missionComplete12", "onLevelFinish 12"), sent());
    }

    @Test
    public void rewardLogsItsPropsLine() {
        // Only the three-value call with an underscore in its third value logs anything:
        // "Coin_Shop" is lowercased and split into coin,shop, followed by the first two values.
        log.onReward(new String[]{"5", "12"});
        log.onReward(new String[]{"5", "12", "coin"});
        log.onReward(new String[]{"5", "12", "Coin_Shop"});
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("SDKWrapper");
        assertEquals(1, lines.size());
        assertEquals("YBLog.OnReward:propsGet:coin,shop,5,12", lines.get(0).msg);
    }

    @Test
    public void purchaseAndItemUseSendNothing() {
        log.onPurchase(new String[]{"gold_shop_daily", "3", "7"});
        log.onItemUse(new String[]{"hammer", "1"});
        assertTrue(sent().isEmpty());
    }

    @Test
    public void strToMap() {
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "1");
        expected.put("b", "x");
        assertEquals(expected, YBLog.strToMap("{\"a\":1,\"b\":\"x\"}"));
        assertEquals(Collections.emptyMap(), YBLog.strToMap(null));
        assertEquals(Collections.emptyMap(), YBLog.strToMap("not json"));
    }
}
