package com.altenor.company.param;

import java.util.Map;

/**
 * 发布/修改订单
 */
public class CreateOrUpdateOrderParam extends BaseParam {

  //"id":"",  修改时传递订单id
  public String orderId;
  //"categoryid":'',  物料品类id
  public String categoryId;
  //"name":"",  物料名称
  public String goodsName;


  //"ton":"",  重量
  public String tonnage;

  //"ownerid":"",  货主id
  public String ownerId;

  //"phone":"",  发布人联系电话
  public String phone;

  //"receiptname":"",  收货联系人
  public String receiptName;

  //"receiptphone":"",  电话
  public String receiptPhone;

  //"takecityid":"",  提货人所在城市
  public String takeCityId;

  //"takeaddress":"",  提货地址
  public String takeAddress;

  //"begtaketime":"",  提货时间
  public String takeBeginTime;

  //"endtaketime":"",  提货时间
  public String takeEndTime;

  //"taketimeslot":"",  时间段
  public String takeTimeSlot;

  //"dumpcityid":"",  倾倒点所在城市
  public String dumpCityId;


  //"dumpaddress":"",  倾倒点
  public String dumpAddress;

  //"begdumptime":"", 倾倒时间
  public String dumpBeginTime;

  //"enddumptime":"",  倾倒时间
  public String dumpEndTime;

  //"dumptimeslot":"", 时间段
  public String dumpTimeSlot;

  //"budget":"",  预算 (货款)
  public String budget;

  //"goodsprice":"",  货物金额
  public String goodsPrice;

  //"threshold":"", 押车基数
  public String threshold;

  //"settletype":"", 结算方式
  public String settleType;

  //"settleremark":"", 结算备注
  public String settleRemark;

  //"remark":""  订单其他要求
  public String remark;


  /**
   * Every field is put under its lowercase server key even when null, so a null value replaces any
   * earlier one for that key. The map is shared, so calling this again after changing fields
   * overwrites the same keys instead of adding new ones. Times, amounts and weights go out as the
   * strings held in the fields, with no formatting or checks here.
   */
  @Override public Map<String, String> getParams() {
    params.put("id", orderId);
    params.put("categoryid", categoryId);
    params.put("name", goodsName);
    params.put("ton", tonnage);
    params.put("ownerid", ownerId);
    params.put("phone", phone);
    params.put("receiptname", receiptName);
    params.put("receiptphone", receiptPhone);
    params.put("takecityid", takeCityId);
    params.put("takeaddress", takeAddress);
    params.put("begtaketime", takeBeginTime);
    params.put("endtaketime", takeEndTime);
    params.put("taketimeslot", takeTimeSlot);
    params.put("dumpcityid", dumpCityId);
    params.put("dumpaddress", dumpAddress);
    params.put("begdumptime", dumpBeginTime);
    params.put("enddumptime", dumpEndTime);
    params.put("dumptimeslot", dumpTimeSlot);
    params.put("budget", budget);
    params.put("goodsprice", goodsPrice);
    params.put("threshold", threshold);
    params.put("settletype", settleType);
    params.put("settleremark", settleRemark);
    params.put("remark", remark);
    return params;
  }

  @Override protected String getPath() {
    return "/company/demand/adddemand";
  }


}
