package unnamed;

public final class ProviderFactory implements QueryMapper {
    public final DataSourceProvider source;

    public ProviderFactory(DataSourceProvider source) {
        this.source = source;
    }

    @Override
    public final DataLoader mapQuery(LoaderContext context) {
        return new TypedLoader(1, this.source);
    }
}
