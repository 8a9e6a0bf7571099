/*
 * Turns game-side log calls, which arrive as string arrays, into ZeusAnalytics events and
 * SDKWrapper.n7jlog debug lines. A single instance is created lazily by instance(Context), and
 * instance() returns null until that call has happened. onEvent does most of the work: it parses
 * its JSON payload into a string map with strToMap and routes on the event name. Guide steps,
 * guide completion, level progress, rewards and purchase-like names each take their own path, and
 * all other names become plain custom events.
 */
package log;

import android.content.Context;

import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.analytics.api.entity.PropsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONObject;

public class YBLog implements LogBase {
    private static YBLog _ins_ =null;
    public YBLog(Context context, String path){
    }
    /**
     * Returns null until instance(Context) has run at least once.
     */
    public static YBLog instance(){return _ins_;}
    public static YBLog instance(Context context){
        if (_ins_==null)
            _ins_ = new YBLog(context,"");
        return _ins_;
    }
    @Override
    public void init(Context context, String path) {
    }

    @Override
    public void onPause(){}
    @Override
    public void onResume(){}
    public void onChargeRequest(JLog.PAY_DATA pd){
    }

    public void onChargeSuccess(String[] params){
        Map<String, String> data = new HashMap<>();
        data.put("params",params[0]);
        SDKWrapper.n7jlog("YBLog.onChargeSuccess:"+params[0]);
        ZeusAnalytics.getInstance().customEvent("pay_success", data);
        // Any id containing "permit_" fires a second event after pay_success. For example,
        // "permit_month" fires pay_success with params=permit_month, then event_6.
        if(params[0].indexOf("permit_")>=0){
            ZeusAnalytics.getInstance().customEvent("event_6");
            SDKWrapper.n7jlog("YBLog.event_6");
        }
    }

    public void onChargeCheckOut(String id){
    }

    @Override
    public void onPayOK_java(Object data) {
    }
    public void adjust_conversion(String from_id, String order_id, String currency, String coin){
    }

    public void onLevelUp(String lvl){
        SDKWrapper.n7jlog("YBLog.lvlUp:"+lvl);
        // A non-numeric level throws NumberFormatException here, which is not caught. Only the log
        // line above has run by then.
        int lvlInt = Integer.parseInt(lvl);
        ZeusAnalytics.getInstance().onUserLv(lvlInt);
        ZeusAnalytics.getInstance().onUnlockLevel(lvl);
        // Only levels 4, 5 and 6 add an extra event, one each.
        if( lvlInt == 4 ){
            ZeusAnalytics.getInstance().customEvent("event_1");
            SDKWrapper.n7jlog("YBLog.event_1");
        }
        if( lvlInt == 5 ){
            ZeusAnalytics.getInstance().customEvent("event_2");
            SDKWrapper.n7jlog("YBLog.event_2");
        }
        if( lvlInt == 6 ){
            ZeusAnalytics.getInstance().customEvent("event_3");
            SDKWrapper.n7jlog("YBLog.event_3");
        }
    }
    public void onItemUse(String[] arr){
        List<String> propsInfos = new ArrayList<>();
        propsInfos.add(arr[0]);
        propsInfos.add(arr[1]);
    }

    //购买商品。code为具体的商品名，reason为具体的理由，propsInfos为购买商品具体详情
    public void onPurchase(String[] arr){
        // Splits at the first underscore only: "gem_shop_x" gives code "gem" and reason "shop_x".
        // An id with no underscore leaves name with one element, so name[1] throws, and nothing
        // catches it.
        String[] name = arr[0].split("_", 2);//拆分掉首个_
        String code = name[0];
        String reason = name[1];

        PropsInfo pi = new PropsInfo ();
        pi.setPropsId(code);
        int num, anum;
        num = Integer.parseInt(arr[1]);
        anum = Integer.parseInt(arr[2]);

        pi.setPropsNum(num);
        pi.setBeforeNum(num+anum);
        pi.setAfterNum(anum);

        List<PropsInfo> propsInfos = new ArrayList<>();
        propsInfos.add(pi);
    }

    public void onReward(String[] arr){
        // Expected layout is {count gained, count after, item id}. Shorter arrays are ignored.
        if( arr.length<3 )return;

        try {
            String[] alist = arr[2].toLowerCase().split("_", 2);

            PropsInfo pi = new PropsInfo();
            pi.setPropsId(alist[0]);
            int num, anum;
            num = Integer.parseInt(arr[0]);
            anum = Integer.parseInt(arr[1]);

            pi.setPropsNum(num);
            // The before-count is derived from the after-count. For example,
            // {"5","20","Gold_daily"} gives id "gold", before 15 and after 20. An id without an
            // underscore makes alist[1] throw in the log line, and the empty catch hides it.
            pi.setBeforeNum(anum - num);
            pi.setAfterNum(anum);

            List<PropsInfo> propsInfos = new ArrayList<>();
            propsInfos.add(pi);
            SDKWrapper.n7jlog("YBLog.OnReward:propsGet:" + alist[0] + "," + alist[1] + "," + arr[0] + "," + arr[1]);
        }catch (Exception e){
        }
    }

    /**
     * Returns an empty map for null input or for text that fails to parse as JSON. If an error
     * occurs partway through, the keys read before it are kept.
     */
    public static Map<String,String> strToMap(String str){
        Map<String,String> data = new HashMap<>();
        if(str==null)return data;
        try {
            JSONObject obj = new JSONObject(str);
            Iterator<String> iter = obj.keys();
            while(iter.hasNext()){
                String name = iter.next();
                data.put(name,obj.getString(name));
            }
        }catch (Exception e){
            SDKWrapper.n7jlog("strToMap:error:"+str);
        }
        return data;
    }
    //arr:name,params
    public void onEvent(String[] arr){
        //这里可以处理 新手引导事件：guideg
        int guids=arr[0].indexOf("guideg");
        // Matches "guideg" anywhere in the name, but the substring below assumes the name starts
        // with those 6 characters.
        if(guids!=-1){//引导事件
            SDKWrapper.n7jlog("YBLog."+arr[0]);
            try {
                // Example: "guideg12000_0" gives ids ["12000","0"] and firstStep 0, so guide 12000
                // starts, then step 0 starts and ends. "guideg305" has no underscore, so it gets
                // step "0". With firstStep 1 that is not a first step, so only step 0 is reported.
                String guideId = arr[0].substring(6);//截取引导ID

                String[] ids;
                if (guideId.indexOf("_") > 0) {
                    ids = guideId.split("_");
                } else {
                    ids = new String[]{guideId, "0"};
                }

                int maxId = Integer.parseInt(ids[0]);
                int miniId = Integer.parseInt(ids[1]);
                int firstStep = 1;
                if (maxId == 12000)firstStep=0;//12000的引导从0开始

                // The first step also reports the guide's start, by its id, before its own start/end
                // pair. Guide 12000 counts from step 0 and all others from step 1. Any parse failure
                // is logged and the event goes no further.
                if (miniId == firstStep){//只把第一步传递
                    ZeusAnalytics.getInstance().startNewUserGuide(maxId);
                    SDKWrapper.n7jlog("YBLog.startNewUserGuide:maxId:"+ids[0]);
                }
                ZeusAnalytics.getInstance().startNewUserGuide(miniId);
                ZeusAnalytics.getInstance().endNewUserGuide(miniId);
                SDKWrapper.n7jlog("YBLog.startNewUserGuide:miniId:" + miniId);
            }catch (Exception e){
                SDKWrapper.n7jlog("YBLog.guideg:error");
            }
            return ;
        }
        // Non-guide events need arr[1] to exist. A missing or invalid payload gives an empty map.
        Map<String,String> data = strToMap(arr[1]);
        if(arr[0].equals("GUIDE_FINISH")){
            if( data.containsKey("id") ){
                // Drops the first character of the id. For example, "g42" ends guide 42. A
                // non-numeric remainder throws NumberFormatException, which is not caught.
                String idEnd = data.get("id");idEnd=idEnd.substring(1);//去掉首字符
                ZeusAnalytics.getInstance().endNewUserGuide(Integer.parseInt(idEnd));
                SDKWrapper.n7jlog("YBLog.endNewUserGuide:"+idEnd);
            }
            return ;
        }
        // Names containing dlg_dialog, buyBox, predownload or missionComplete, or containing
        // "pay_" but not "pay_failed", skip these named handlers and go to the split-name tail
        // below. "pay_failed" stays here and becomes a plain custom event.
        if( arr[0].indexOf("dlg_dialog")==-1 && arr[0].indexOf("buyBox") == -1 &&
            arr[0].indexOf("predownload")==-1 &&  arr[0].indexOf("missionComplete")==-1 &&
                (arr[0].indexOf("pay_")==-1 || arr[0].indexOf("pay_failed")!=-1 )
            ) {
            if (arr[0].equals("scene_map")){
                // This show flag is added only to the scene_map payload, before it is sent.
                data.put("show","1");
                ZeusAnalytics.getInstance().customEvent(arr[0], data);
                return ;
            }
            if(arr[0].equals("fesact")){
                SDKWrapper.n7jlog("YBLog.fesact params:"+arr[1]);
                ZeusAnalytics.getInstance().customEvent(arr[0], data);
                return ;
            }
            if (arr[0].equals("RV_show")){
                ZeusAnalytics.getInstance().customEvent("reward_complete");
                SDKWrapper.n7jlog("YBLog.award_watchAd");
                return ;
            }
            if (arr[0].equals("lvlup")){
                List<PropsInfo> pifs = new ArrayList<>();
                // Each payload key becomes an item id and its value the item count. A non-numeric
                // value throws NumberFormatException, which is not caught. The event name serves
                // as both propsGet arguments.
                for (String k : data.keySet()) {
                    PropsInfo pi = new PropsInfo ();
                    pi.setPropsId(k);
                    pi.setPropsNum(Integer.parseInt(data.get(k)));
                    pifs.add(pi);
                }
                ZeusAnalytics.getInstance().propsGet(arr[0],arr[0],pifs);
                SDKWrapper.n7jlog("YBLog.propsGet:"+arr[0]);
                return ;
            }
            if (arr[0].equals("TaskGupBegin")){
                Map<String, String> params = strToMap(arr[1]);
                // Parses arr[1] again, which gives the same content as data. gup is null when the
                // payload has no "gup" key.
                String gup = params.get("gup");
                ZeusAnalytics.getInstance().onLevelStart(gup,"game");
                SDKWrapper.n7jlog("YBLog.onLevelStart:gup:"+gup);
                return ;
            }
            if (arr[0].equals("TaskGupEnd")){
                Map<String, String> params = strToMap(arr[1]);
                String gup = params.get("gup");
                int tm = 0;//过关耗时,仅记录到日志
                if( params.containsKey("tm") ){
                    tm = Integer.parseInt(params.get("tm"));
                    if( tm<0 )tm=0;
                }
                ZeusAnalytics.getInstance().onLevelFinish(gup);
                SDKWrapper.n7jlog("YBLog.onLevelFinish:gup:"+gup+" tm:"+tm);
                return ;
            }
            if (arr[0].equals("ecoFinishRoom")){
                Map<String, String> params = strToMap(arr[1]);
                if( params.containsKey("n") ){
                    String n = params.get("n");
                    // When the payload has no "n" key, nothing is sent.
                    ZeusAnalytics.getInstance().customEvent("finish_room_"+n);
                    SDKWrapper.n7jlog("YBLog.finish_room_"+n);
                }
                return ;
            }
            SDKWrapper.n7jlog("YBLog.customEvent:"+arr[0]);
            ZeusAnalytics.getInstance().customEvent(arr[0]);
            return ;
        }

        // The event name is the text before the first underscore, except that every "pay_" name
        // becomes "pay_click". Otherwise, for example, "buyBox_gold" is sent as event "buyBox"
        // with params "gold".
        String[] small = arr[0].split("_");
        if( arr[0].indexOf("pay_") != -1){
            small[0] = "pay_click";
        }
        // "predownload_3_start" adds start=3 to the payload. Shorter predownload names, and all
        // other names, get params holding the text after the first underscore. With no underscore,
        // indexOf gives -1, so params holds the whole name.
        if( arr[0].indexOf("predownload") != -1 && small.length >= 3 ){
            data.put(small[2],small[1]);
        }else
            data.put("params", arr[0].substring(arr[0].indexOf("_")+1) );

        SDKWrapper.n7jlog("YBLog.arr[0]:" + small[0]+ " map: "+arr[1]);
        ZeusAnalytics.getInstance().customEvent(small[0],data);
    }
    public void onLogin(String[] arr){//参数字段未使用
        ZeusAnalytics.getInstance().startPlayingGame();
    }
    public void onMissionBegin(String[] arr){
        // Keeps the text before the first "g". For example, "12g3" gives "12", and a name starting
        // with "g" gives an empty id.
        String gup = arr[0].split("g")[0];
        SDKWrapper.n7jlog("YBLog.onMissionBegin:"+gup);
        ZeusAnalytics.getInstance().onLevelStart(gup,"game");
    }
    public void onMissionCompleted(String[] arr){
        String gup = arr[0].split("g")[0];
        SDKWrapper.n7jlog("YBLog.onMissionCompleted:"+gup);
        // The level id is appended straight to the event name. For example, id "12" gives
        // "missionComplete12", sent before onLevelFinish.
        ZeusAnalytics.getInstance().customEvent("missionComplete"+gup);
        ZeusAnalytics.getInstance().onLevelFinish(gup);
    }
    public void onMissionFailed(String[] arr){}
    @Override
    public void ads_revenue(String adType, double Revenue, String PlacementName){
    }

}
