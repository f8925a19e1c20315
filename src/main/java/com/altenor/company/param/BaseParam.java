/*
 * Base for request descriptions: a subclass supplies a path and fills the shared params map, and
 * this class joins scheme, host and path into the URL. The constructor seeds params with the
 * device's common parameters. Each subclass's getParams then adds its own keys on top of them and
 * returns that same map. Equality and hash code both come from the URL and the params map. Two
 * requests match when they target the same URL, ignoring case, and carry the same keys and values.
 */
package com.altenor.company.param;

import com.altenor.company.constants.AppConfig;
import com.altenor.company.constants.AppEnvironment;
import com.altenor.company.util.AppConstants;
import com.altenor.company.util.DeviceInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseParam implements Serializable {

  /**
   * Mutable map owned by each instance. Each getParams call writes into it and returns it, so
   * repeated calls overwrite the same keys rather than building a new map.
   */
  protected Map<String, String> params = new HashMap<String, String>();

  protected BaseParam() {
    params.putAll(DeviceInfo.getInstance().getCommonParams());
  }

  private String getScheme() {
    return isHttps() ? "https://" : "http://";
  }

  private String getHost() {
    return getServerType().getHost();
  }

  protected abstract String getPath();

  public String getUrl() {
    return getScheme() + getHost() + getPath();
  }

  public String getHttpMethod() {
    return AppConstants.POST_METHOD;
  }

  public boolean isHttps() {
    return AppConfig.USE_HTTPS;
  }

  @Override public boolean equals(Object object) {
    boolean isEquals = true;
    if (this == object) {
      isEquals = true;
    } else if (object != null && object instanceof BaseParam) {
      BaseParam otherObject = (BaseParam) object;
      String url = getUrl();
      if (url == null || !url.equalsIgnoreCase(otherObject.getUrl())) {
        isEquals = false;
      } else {
        Map<String, String> paramMap = getParams();
        if (paramMap == null || !paramMap.equals(otherObject.getParams())) {
          isEquals = false;
        } else {
          isEquals = true;
        }
      }
    } else {
      isEquals = false;
    }
    return isEquals;
  }

  protected boolean isTestServer() {
    return false;
  }

  public abstract Map<String, String> getParams();

  public boolean isCacheable() {
    return false;
  }

  protected ServerType getServerType() {
    return BaseParam.ServerType.Default;
  }

  /**
   * Hashing calls getUrl and getParams, so it also writes the subclass keys into params before
   * hashing them.
   */
  @Override public int hashCode() {
    int hashCode = 23;
    hashCode = 31 * hashCode + getUrl().hashCode();
    hashCode = 31 * hashCode + (getParams() == null ? 0 : getParams().hashCode());
    return hashCode;
  }

  public static enum ServerType {
    Default() {
      @Override public String getHost() {
        return AppEnvironment.HOST;
      }
    };

    public abstract String getHost();
  }
}
