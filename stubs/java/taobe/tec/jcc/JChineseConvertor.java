// Stand-in for the JChineseConvertor jar (taobe.tec.jcc): converts simplified Chinese characters to
// traditional ones over the character table below (common characters; others are kept as they are).
package taobe.tec.jcc;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JChineseConvertor {
    /** Simplified characters; the character at the same index of TRADITIONAL is the traditional form. */
    private static final String SIMPLIFIED =
            "万与专业东丝丢两严丧个丰临为丽举义乌乐乔习乡书买乱争亏云亚产亩亲亿仅从仓仪们价众" +
            "优会伞伟传伤伦伪体佣侠侣侦侧侨俭债倾偿储儿党兰关兴养兽内册写军农冯冲决况冻净凉减" +
            "凑几凤凭凯击刘则刚创删别刹剂剑剧劝办务动励劲劳势勋匀区医华协单卖卢卫却厂厅历压厌" +
            "厕厢厦厨县参双发变叙叠叶号叹吓吕吗启吴员听呜咏响哑哗唤喷嘱团园围国图圆圣场坏块坚" +
            "坛坝坟坠垄垒执扩扫扬扰抚抛抢护报担拟拢拥拦拨择挂挚挡挣挤挥损捡换据掷揽携摄摆摇撑" +
            "敌数斋断无旧时旷显晋晒晓晕暂术机杀杂权条来杨极构枪枣柜栋栏树样桥检楼横欢欧歼残毁" +
            "毕气汇汉汤沟没沪泪泽洁浅测济浓涛涨润涩渊渐温湾湿满滚滞滥灭灯灵灾炉点炼烂烛烟烦烧" +
            "热爱爷牵犹狮独狱猎猪猫献环现玛琐电画畅疗疯痒瘾盏监盘着矫矿码砖础硕确礼祷祸离种积" +
            "称税稳穷窃窝竞笔笋笼筑签简粮紧纠红纤约级纪纯纱纲纳纵纷纸纹纺线练组细织终绍经结绕" +
            "绘给络绝统绢继绩绪续维绵综绿缓编缘缩缴网罗罚罢职联聪肃肠肤肾肿胀胁胜脉脑脚脸腊舰" +
            "舱艰艺节芦苍苏苹范茧荐荣药莱获营萧蓝虑虚虫虽虾蚀蚁蛮补衬袜袭装见观规视览觉计认讨" +
            "让训议讯记讲许论设访证评识诉诊词译试诗诚话诞询该详语误说请诸读课谁调谈谊谋谎谜谢" +
            "谣谨谱贝负贡财责贤败货质贩贪贫购贯贵贷贸费贺资赋赌赏赔赖赚赛赞赠赵赶趋跃践车轨转" +
            "轮软轻载较辅辆辈辉输辞边达迁过运还这进远违连迟适选递逻遗邓邮邻郑酱释针钟钢钱铁铃" +
            "铅银铺链销锁锅错锡锦键镇镜长门闪闭问闯闲间闷闹闻阀阁阅队阳阴阵阶际陆陈险随隐难雏" +
            "雾静韦页顶项顺须顽顾顿预领频题颜额风飞饥饭饮饰饱饼馆马驰驱驶驻驾验骂骗骑鱼鲁鲜鸟" +
            "鸡鸣鸭麦黄齐齿龙龟么夺奋奖妆妇妈娱婴孙学宁宝实宠审宪宫宽宾对寻导寿将尔尘尝层属屿" +
            "岁岂岗岛岭峡币师帐带帮广庄庆库应废开异弃张弥弯归当录彻径忆忧怀态怜总恋恶恳恼悦悬" +
            "惊惧惨惯愤戏战户颗声备账钥";
    private static final String TRADITIONAL =
            "萬與專業東絲丟兩嚴喪個豐臨為麗舉義烏樂喬習鄉書買亂爭虧雲亞產畝親億僅從倉儀們價眾" +
            "優會傘偉傳傷倫偽體傭俠侶偵側僑儉債傾償儲兒黨蘭關興養獸內冊寫軍農馮衝決況凍淨涼減" +
            "湊幾鳳憑凱擊劉則剛創刪別剎劑劍劇勸辦務動勵勁勞勢勳勻區醫華協單賣盧衛卻廠廳歷壓厭" +
            "廁廂廈廚縣參雙發變敘疊葉號嘆嚇呂嗎啟吳員聽嗚詠響啞嘩喚噴囑團園圍國圖圓聖場壞塊堅" +
            "壇壩墳墜壟壘執擴掃揚擾撫拋搶護報擔擬攏擁攔撥擇掛摯擋掙擠揮損撿換據擲攬攜攝擺搖撐" +
            "敵數齋斷無舊時曠顯晉曬曉暈暫術機殺雜權條來楊極構槍棗櫃棟欄樹樣橋檢樓橫歡歐殲殘毀" +
            "畢氣匯漢湯溝沒滬淚澤潔淺測濟濃濤漲潤澀淵漸溫灣濕滿滾滯濫滅燈靈災爐點煉爛燭煙煩燒" +
            "熱愛爺牽猶獅獨獄獵豬貓獻環現瑪瑣電畫暢療瘋癢癮盞監盤著矯礦碼磚礎碩確禮禱禍離種積" +
            "稱稅穩窮竊窩競筆筍籠築簽簡糧緊糾紅纖約級紀純紗綱納縱紛紙紋紡線練組細織終紹經結繞" +
            "繪給絡絕統絹繼績緒續維綿綜綠緩編緣縮繳網羅罰罷職聯聰肅腸膚腎腫脹脅勝脈腦腳臉臘艦" +
            "艙艱藝節蘆蒼蘇蘋範繭薦榮藥萊獲營蕭藍慮虛蟲雖蝦蝕蟻蠻補襯襪襲裝見觀規視覽覺計認討" +
            "讓訓議訊記講許論設訪證評識訴診詞譯試詩誠話誕詢該詳語誤說請諸讀課誰調談誼謀謊謎謝" +
            "謠謹譜貝負貢財責賢敗貨質販貪貧購貫貴貸貿費賀資賦賭賞賠賴賺賽贊贈趙趕趨躍踐車軌轉" +
            "輪軟輕載較輔輛輩輝輸辭邊達遷過運還這進遠違連遲適選遞邏遺鄧郵鄰鄭醬釋針鐘鋼錢鐵鈴" +
            "鉛銀鋪鏈銷鎖鍋錯錫錦鍵鎮鏡長門閃閉問闖閒間悶鬧聞閥閣閱隊陽陰陣階際陸陳險隨隱難雛" +
            "霧靜韋頁頂項順須頑顧頓預領頻題顏額風飛飢飯飲飾飽餅館馬馳驅駛駐駕驗罵騙騎魚魯鮮鳥" +
            "雞鳴鴨麥黃齊齒龍龜麼奪奮獎妝婦媽娛嬰孫學寧寶實寵審憲宮寬賓對尋導壽將爾塵嘗層屬嶼" +
            "歲豈崗島嶺峽幣師帳帶幫廣莊慶庫應廢開異棄張彌彎歸當錄徹徑憶憂懷態憐總戀惡懇惱悅懸" +
            "驚懼慘慣憤戲戰戶顆聲備賬鑰";

    private static JChineseConvertor instance;

    private final Map<Character, Character> s2t = new HashMap<>();

    /**
     * The IOException here is thrown only when the two built-in tables differ in length, while the
     * jar throws it when it cannot read its table resource.
     */
    private JChineseConvertor() throws IOException {
        if (SIMPLIFIED.length() != TRADITIONAL.length()) {
            throw new IOException("broken character table");
        }
        for (int i = 0; i < SIMPLIFIED.length(); i++) {
            s2t.put(SIMPLIFIED.charAt(i), TRADITIONAL.charAt(i));
        }
    }

    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (instance == null) {
            instance = new JChineseConvertor();
        }
        return instance;
    }

    public String s2t(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            Character t = s2t.get(c);
            out.append(t != null ? t : c);
        }
        return out.toString();
    }
}
