/*
 * Holds a list response whose value is a list of DemandVo records, each able to carry nested
 * company, order, invoice, car, driver and route records as plain public fields. The class extends
 * BaseResponse and implements LiteList, so code written against LiteList can read the items
 * through getAll and count them through size without knowing the element type. size treats a
 * missing list as empty, while getAll hands back the field as it is, so callers of getAll must
 * still handle null. Every nested type is Serializable, so a whole demand tree can be passed
 * wherever Java serialization is used.
 */
package com.altenor.company.response;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderListResponse extends BaseResponse implements LiteList {
    public List<DemandVo> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        return value != null ? value.size() : 0;
    }

    /**
     * One demand; its orders list and each OrderVo.demandvo field let a demand and its orders
     * point at each other, and Java serialization keeps such links by object identity rather than
     * writing an object twice.
     */
    public static class DemandVo implements Serializable {
        public int id,companyid, ownerid,settletype,takecityid,
                dumpcityid,coucar,categoryid,state,stopGrab,dumptimeslot,taketimeslot,employeeid;
        public String name, phone, stackpos, remark, takeaddress, begtaketime, endtaketime, begdumptime, enddumptime,
                dumpaddress, receiptname, receiptphone, addtime, takecityname, ownername, ownerphone, dumpcityname, categoryname,
                settletypev, statev, companyname, taketimeslotv, dumptimeslotv,settleremark;
        public double ton, threshold, budget, shippedton, frozenton, losston, lossprice, settleprice, invoiceton, takesettleprice, surpluston,goodsprice;
        public double takebuget;
        public long couaudit;
        public CompanyVo companyvo;
        public List<OrderVo> orders;
        public CompanyEntity company;
    }

    /**
     * One order under a demand, holding its invoices in invoicevos.
     */
    public static class OrderVo implements Serializable {
        public int id,demandid,state,employeeid,carcou,grabton;
        public long couinvoice;
        public double doneton,finishton,cancelton,losston,totalbudget;
        public List<InvoiceVo> invoicevos;
        public String addtime,phone,selfname,statev,confirmtime;
        public DemandVo demandvo;
    }

    /**
     * One invoice under an order, linked back to its demand and out to the car and driver records.
     */
    public static class InvoiceVo implements Serializable {
        public int id,carid,driverid,state,orderid,demandid;
        public String addtime,driverphone,carphone,statev,locaddr;
        public double lat,lng,losston,lossPrice,grabton;
        public double doneton,invoiceton;
        public double settleprice;
        public String accepttime,arrivaltime,launchtime,loadtime,taketime,finishtime,canceltime;
        public DemandVo demandvo;
        public CarVo carvo;
        public DriverVo drivervo;
    }

    public static class DriverVo implements Serializable {
        public String phone,realname,idpic,holdidpic,licensepic,statev,idnum,workstatev,state,invitationstatev;
        public int id,invitationid,invitationstate,workstate,employerempid,employeeid;
    }

    public static class CompanyVo implements Serializable {
        public String transportorder,chartered,façade,organization,certificate,card,licensetypev,shortname,phone,fax,registration,contacts,statename,address,employeephone;
        public int state,ton,car,id,cityid,licensetype,employeeid,order;
        public String addtime,cityname;
        /**
         * Two separate lists of the same route type; nothing here keeps one in step with the
         * other.
         */
        public List<RouteVo> routes,routevos;
    }

    public static class CarVo implements Serializable {
        public int id,carload,employeeid,state,workstate;
        public String models,tailstock,pic,headstock,plates,platesv,carrosserie,permitsfront,permitsinverse,carloadv,statev,workstatev,province,carlength;
        public double lat,lng;
    }

    public static class CompanyEntity implements Serializable {
        public int id,licensetype,state,cityid,employeeid;
        public String chartered,façade,organization,certificate,card,transportorder,shortname,phone,fax,registration,contacts,address;
    }

    public static class RouteVo implements Serializable {
        public int id,companyid,startid,endid;
        public String startcity,endcity;
    }
}
