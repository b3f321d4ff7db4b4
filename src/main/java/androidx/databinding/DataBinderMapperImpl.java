package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads. It holds the mapper of every package that has
 * binding classes; MergedDataBinderMapper also adds each mapper's collectDependencies and skips a
 * mapper class it already holds, so the order below only decides which mapper is asked first.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.garritro.babyhealth.DataBinderMapperImpl());
    addMapper(new com.garritro.lib.DataBinderMapperImpl());
    addMapper(new com.garritro.biz.chat.DataBinderMapperImpl());
    addMapper(new com.garritro.lib.live.room.DataBinderMapperImpl());
    addMapper(new com.garritro.lib.third.youzan.DataBinderMapperImpl());
  }
}
