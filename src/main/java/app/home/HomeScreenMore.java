package app.home;

/**
 * The home screen's feature cards and inspiration row, kept out of the build with the share and
 * save tasks and the inspiration card they need (see HomeScreenKt).
 */
public abstract class HomeScreenMore {

    /**
     * Four fixed feature cards drawn in a 2 by 2 grid. The script and copy cards open their agents
     * through onOpen, and the image and video cards both delegate to onClick.
     */
    public static final void FeatureCards(AccountViewModel viewModel, Function2 onOpen, Function0 onClick, ComposerImpl composer,
            int changed) {
        composer.startRestartGroup(898977336);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 32 : 16;
        }
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty;
        // FeatureCards has three parameters, so the skip mask is 0x93 and the expected "all
        // unchanged" value is 146.
        if ((dirty2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long white;
            // The script card is the only accent-filled one. It uses white text and 75% white for
            // its subtitle, and for that reason gets no outline below.
            BentoItem itemScript = new BentoItem("📝", "短视频脚本", "口播 · 带货 · 探店", ThemeColors.accent(composer),
                    white = Color.White, Color.withAlpha(0.75F, white),
                    new DeferredTask(viewModel, "script", "短视频脚本", "📝", onOpen));
            BentoItem itemCopy = new BentoItem("✍️", "写文案", "朋友圈 · 小红书", ThemeColors.surface(composer),
                    ThemeColors.textPrimary(composer), ThemeColors.textSecondary(composer),
                    new DeferredTask(viewModel, "copy", "朋友圈文案", "✍️", onOpen));
            long imageBg = ThemeColors.surface(composer);
            long imageFg = ThemeColors.textPrimary(composer);
            long imageSub = ThemeColors.textSecondary(composer);
            composer.startReplaceGroup(-1749879766);
            // Both the image and video handlers depend only on onClick. They share clickBits,
            // where 256 means onClick changed.
            int clickBits = dirty2 & 0x380;
            int imageInvalid = clickBits == 256 ? 1 : 0;
            Object imageValue = composer.rememberedValue();
            RuntimeSingleton empty = ComposerCompanion.EMPTY;
            if (imageInvalid != 0 || imageValue == empty) {
                imageValue = new DelegatingAction(onClick, 2);
                composer.updateRememberedValue(imageValue);
            }
            Function0 imageClick = (Function0) imageValue;
            composer.endReplaceGroup();
            BentoItem itemImage = new BentoItem("🎨", "画一张图", "一句话成图", imageBg, imageFg, imageSub, imageClick);
            long videoBg = ThemeColors.videoBackground(composer);
            long videoFg = ThemeColors.videoForeground;
            long videoSub = ThemeColors.videoSubtitle(composer);
            composer.startReplaceGroup(-1749876822);
            int videoInvalid = clickBits == 256 ? 1 : 0;
            Object videoValue = composer.rememberedValue();
            if (videoInvalid != 0 || videoValue == empty) {
                videoValue = new DelegatingAction(onClick, 3);
                composer.updateRememberedValue(videoValue);
            }
            Function0 videoClick = (Function0) videoValue;
            composer.endReplaceGroup();
            List bentoItems = CollectionsKt__CollectionsKt.listOf(new BentoItem[]{itemScript, itemCopy, itemImage,
                    new BentoItem("🎬", "生成视频", "出片约 2 分钟", videoBg, videoFg, videoSub, videoClick)});
            float cardGap = 10;
            ArrangementSpaced columnArrangement = Arrangement.spacedBy(cardGap);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier columnModifier = PaddingKt.paddingDefaults(modifierCompanion, 0.0F, 14, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Start, composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(ComposeUiNodeSetters.SetMeasurePolicy, composer, columnPolicy);
            ComposeHelpers.updateNode(ComposeUiNodeSetters.SetResolvedCompositionLocals, composer, columnLocals);
            NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                NodeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ComposeHelpers.updateNode(ComposeUiNodeSetters.SetModifier, composer, columnMaterialized);
            composer.startReplaceGroup(634176761);
            // chunked(2) on four items gives exactly two rows of two. Adding a fifth card would
            // leave a lone card at full row width, because this loop adds no padding spacer.
            Iterator rowIterator = CollectionsKt___CollectionsKt.chunked(2, bentoItems).iterator();
            while (rowIterator.hasNext()) {
                Iterable row = (List) rowIterator.next();
                RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(cardGap), Alignment.Top, composer, 6);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                NodeConstructor rowConstructor = ComposeUiNodeSetters.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.updateNode(ComposeUiNodeSetters.SetMeasurePolicy, composer, rowPolicy);
                ComposeHelpers.updateNode(ComposeUiNodeSetters.SetResolvedCompositionLocals, composer, rowLocals);
                NodeSetter rowKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    NodeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, rowKeyHash);
                }
                ComposeHelpers.updateNode(ComposeUiNodeSetters.SetModifier, composer, rowMaterialized);
                composer.startReplaceGroup(-1080863319);
                for (BentoItem item : (Iterable<BentoItem>) row) {
                    long itemBg = item.background;
                    RoundedCornerShape bentoShape = RoundedCornerShapeKt.roundedCorner(24);
                    composer.startReplaceGroup(-1080858547);
                    long softBg = ThemeColors.surface(composer);
                    // Only cards on the plain surface color get an outline
                    BorderStroke borderStroke = Color.equalsImpl(item.background, softBg)
                            ? ProfileScreenKt.borderStroke(1, ThemeColors.border(composer)) : null;
                    composer.endReplaceGroup();
                    SurfaceKt.Surface(ProfileScreenKt.clickableCard(RowScopeInstance.weightOne(), item.onClick), bentoShape,
                            itemBg, 0L, 0.0F, 0.0F, borderStroke,
                            ComposableLambdaKt.composableLambda(458615283, new IndexedItemContent(1, item), composer), composer,
                            12582912, 56);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FeatureCardsBlock(viewModel, onOpen, onClick, changed, 0));
        }
    }

    /**
     * This is the scrolling home page. From top to bottom it shows the header with points, the
     * greeting, the rotating ops banner, the daily quote, the input card, the quick prompts, the
     * feature cards, recent chats, the agent grid and inspirations.
     */
    /**
     * This shows a horizontal row of inspiration items loaded once by an effect. Nothing is drawn
     * until the list is non-empty, and picking an item calls onPick.
     */
    public static final void InspirationSection(Function1 onPick, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1095727976);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onPick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-346045213);
            Object itemsValue = composer.rememberedValue();
            RuntimeSingleton empty = ComposerCompanion.EMPTY;
            if (itemsValue == empty) {
                // The list starts empty. The load effect fills it, and that change recomposes this
                // section.
                itemsValue = ComposeHelpers.mutableStateOf(EmptyList.INSTANCE, RuntimeSingleton.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(itemsValue);
            }
            MutableState inspirations = (MutableState) itemsValue;
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-346042441);
            Object loadValue = composer.rememberedValue();
            if (loadValue == empty) {
                loadValue = new InspirationLoadEffect(inspirations, null);
                composer.updateRememberedValue(loadValue);
            }
            Function2 load = (Function2) loadValue;
            composer.endReplaceGroup();
            ComposeHelpers.LaunchedEffect(load, composer, unit);
            // An empty list returns before any layout node is emitted, but only after the load
            // effect has been registered. The load therefore still runs while nothing is shown.
            if (((List) inspirations.getValue()).isEmpty()) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new IndexedCallbackBlock(changed, 1, onPick));
                }
                return;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier columnModifier = PaddingKt.paddingDefaults(modifierCompanion, 0.0F, 20, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(ComposeUiNodeSetters.SetMeasurePolicy, composer, columnPolicy);
            ComposeHelpers.updateNode(ComposeUiNodeSetters.SetResolvedCompositionLocals, composer, columnLocals);
            NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                NodeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ComposeHelpers.updateNode(ComposeUiNodeSetters.SetModifier, composer, columnMaterialized);
            TextKt.Text("✨ 创作灵感", null, 0L, TextUnitKt.sp(15), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131030);
            SpacerKt.Spacer(composer, SizeKt.height(modifierCompanion, 8));
            ArrangementSpaced itemArrangement = Arrangement.spacedBy(10);
            composer.startReplaceGroup(2026178651);
            int pickInvalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object contentValue = composer.rememberedValue();
            if (pickInvalid != 0 || contentValue == empty) {
                contentValue = new InspirationRowContent(inspirations, 4, onPick);
                composer.updateRememberedValue(contentValue);
            }
            Function1 rowContent = (Function1) contentValue;
            composer.endReplaceGroup();
            // The row content lambda is rebuilt only when onPick changes, signalled by bits 0xe
            // equal to 4.
            ScrollKt.LazyRow(null, null, null, false, itemArrangement, null, null, false, rowContent, composer, 24576, 239);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedCallbackBlock(changed, 2, onPick));
        }
    }

}
