// Stand-in for the host platform's API: the workspace handed to each mutator.
package com.scenari.m.bdp.item

interface IHWorkspace
