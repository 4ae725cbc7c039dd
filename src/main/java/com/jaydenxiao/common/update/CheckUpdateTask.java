package com.jaydenxiao.common.update;

/**
 * 版本检查任务（MainActivity 仅保留其引用，更新提示见 UpdateDialog）
 */
public class CheckUpdateTask {
}
