/*
 * Lists the server endpoints, pairing each with a URL path and the BaseResponse subclass its reply
 * is parsed into. Tasks carry a ServiceMap value. HttpTask uses the value's name to find a local
 * response when offline data is enabled. Paths come in three forms: most start with "/", some are
 * bare lowercase names such as "p_goods_order", and "company/employee/feedback" is a path with no
 * leading slash.
 */
package com.altenor.company.http;

import com.altenor.company.enums.Enums;
import com.altenor.company.response.AllCitysResponse;
import com.altenor.company.response.BaseResponse;
import com.altenor.company.response.CarOwnerOrderDetailResponse;
import com.altenor.company.response.CategoryListResponse;
import com.altenor.company.response.CompanyCarAllocateActivesResponse;
import com.altenor.company.response.CompanyCarAllocateAlllistResponse;
import com.altenor.company.response.CompanyCarAllocateAuditsResponse;
import com.altenor.company.response.CompanyCarAllocateQuerycarResponse;
import com.altenor.company.response.CompanyappCircleCirCirclesResponse;
import com.altenor.company.response.CompanyappCircleOwnersResponse;
import com.altenor.company.response.CompanyappCircleReceiveReponse;
import com.altenor.company.response.CompanyappCircleSendResponse;
import com.altenor.company.response.CreateOrUpdateOrderResponse;
import com.altenor.company.response.EmployeeLoginResponse;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.response.SelfFreeCarsResponse;
import com.altenor.company.response.StartInitResponse;

public enum ServiceMap implements Enums.IType {

    /**
     * EMPTY has an empty path and parses into the plain BaseResponse.
     */
    EMPTY("", BaseResponse.class),

    START_OWNERINIT("/start/ownerinit", StartInitResponse.class),

    COMPANY_CAR_ALLOCATE_AUDITS("/company/car/allocate/audits", CompanyCarAllocateAuditsResponse.class), //获取车辆待处理请求

    /**
     * Endpoints that expect no specific payload map to BaseResponse itself. Examples are agree,
     * refuse and again here.
     */
    COMPANY_CAR_ALLOCATE_AGREE("/company/car/allocate/agree", BaseResponse.class), //车辆借调请求同意
    COMPANY_CAR_ALLOCATE_REFUSE("/company/car/allocate/refuse", BaseResponse.class), //车辆借调请求拒绝

    COMPANY_CAR_ALLOCATE_AGAIN("/company/car/allocate/again", BaseResponse.class), //车辆借调请求重复请求

    COMPANY_CAR_ALLOCATE_ADDATTACHED("/company/car/allocate/addattached", BaseResponse.class),

    COMPANY_CAR_ALLOCATE_ACTIVES("/company/car/allocate/actives", CompanyCarAllocateActivesResponse.class), //获取车辆当前借调详情

    COMPANY_CAR_ALLOCATE_ADDOWN("/company/car/allocate/addown", BaseResponse.class), //添加已拥有车辆

    COMPANY_CAR_ALLOCATE_QUERYCAR("/company/car/allocate/querycar", CompanyCarAllocateQuerycarResponse.class),
    /**
     * ALL_CITYS and the other lowercase names that follow have no leading slash, unlike the
     * "/company" and "/companyapp" paths.
     */
    ALL_CITYS("all_citys", AllCitysResponse.class), //查询全国省区域
    COMPANYAPP_CIRCLE_INVITE("/companyapp/circle/invite", BaseResponse.class), //合作邀请
    COMPANYAP_CIRCLE_SEND("/companyapp/circle/send", CompanyappCircleSendResponse.class), //合作动态发送
    COMPANYAPP_CIRCLE_AGAINSEND("/companyapp/circle/againsend", BaseResponse.class), //合作动态重复发送
    OWNER_EMPLOYEE_LOGIN("/owner/employee/login", EmployeeLoginResponse.class), //员工登录接口
    P_GOODS_ORDER("p_goods_order", GoodsOrderListResponse.class), //获取货单列表
    /**
     * P_GOODS_ORDER and M_GOODS_ORDER differ only in path; both parse into GoodsOrderListResponse.
     */
    M_GOODS_ORDER("m_goods_order", GoodsOrderListResponse.class), //获取货单列表
    P_ORDER_CONFIRM("p_order_confirm", BaseResponse.class), //收货方回单
    P_ORDER_EDIT("p_order_edit", BaseResponse.class), //提交货单修改
    C_U_M_ORDER("c_u_m_order", CreateOrUpdateOrderResponse.class),
    ANNOUNCE_ORDER("announce_order", BaseResponse.class), //发送货单公告
    /**
     * GOODS_ORDER_DETAIL reuses CreateOrUpdateOrderResponse, the same reply type as C_U_M_ORDER.
     */
    GOODS_ORDER_DETAIL("goods_order_detail", CreateOrUpdateOrderResponse.class),
    AGREE_ROB_ORDER("agree_rob_order", BaseResponse.class),
    REFUSE_ROB_ORDER("refuse_rob_order",BaseResponse.class),

    CAR_OWNER_ORDER_DETAIL("car_owner_order_detail", CarOwnerOrderDetailResponse.class), //车主货单详情
    /**
     * COMPANYAPP_CIRCLE_RECEIVE below parses into a class spelled CompanyappCircleReceiveReponse,
     * which must be kept as written.
     */
    COMPANYAPP_CIRCLE_CIRCLES("/companyapp/circle/circles", CompanyappCircleCirCirclesResponse.class), //合作动态
    COMPANYAPP_CIRCLE_RECEIVE("/companyapp/circle/receive", CompanyappCircleReceiveReponse.class), //合作邀请
    COMPANYAPP_CIRCLE_PASS("/companyapp/circle/pass", BaseResponse.class), //合作邀请通过
    COMPANYAPP_CIRCLE_NOPASS("/companyapp/circle/nopass", BaseResponse.class), //合作邀请驳回

    COMPANYAPP_CIRCLE_OWNERS("/companyapp/circle/owners", CompanyappCircleOwnersResponse.class), //合作车主列表
    COMPANY_CAR_ALLOCATE_ALLLIST("/company/car/allocate/alllist", CompanyCarAllocateAlllistResponse.class), //车辆请求列表

    /**
     * This path lacks the leading "/" that the other "company" paths have.
     */
    COMPANY_EMPLOYEE_FEEDBACK("company/employee/feedback", BaseResponse.class),
    /**
     * Shares StartInitResponse with START_OWNERINIT, differing only in path.
     */
    START_COMPANYINIT("/start/companyinit", StartInitResponse.class),
    EMPLOYEE_LOGOUT("/company/employee/logout", BaseResponse.class), //登出
    /**
     * The constant's name does not match its path, which ends in "ownlist".
     */
    SELF_FREE_CARS("/company/car/allocate/ownlist", SelfFreeCarsResponse.class), //获取本公司拥有并且可以调配的车辆
    CATEGORY_LIST("category_list", CategoryListResponse.class), //获取货物品类数据集合
    STOP_ROB_ORDER("stop_rob_order", BaseResponse.class);

    private final String path;
    /**
     * Reply type for this endpoint. Every constant passes a class literal, so getResponseClass
     * never returns null.
     */
    private final Class<? extends BaseResponse> response;

    /**
     * Enum constructors are implicitly private; the path is kept unchanged, with no slash added or
     * removed.
     */
    private ServiceMap(String urlPath, Class<? extends BaseResponse> resp) {
        this.path = urlPath;
        this.response = resp;
    }

    public Class<? extends BaseResponse> getResponseClass() {
        return this.response;
    }
}
